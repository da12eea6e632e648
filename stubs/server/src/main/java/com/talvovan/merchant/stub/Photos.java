/*
 * Builds a 96-pixel square PNG filled with one colour, its hue taken from the low 16 bits of the
 * name's hash code.
 */
package com.talvovan.merchant.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/** Dish photos: a small PNG of one colour picked from the photo's name, so each dish has its own. */
final class Photos {

    private static final int SIZE = 96;

    private Photos() {
    }

    static byte[] png(String name) {
        float hue = (name.hashCode() & 0xffff) / (float) 0xffff;
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(hue, 0.45f, 0.9f));
        graphics.fillRect(0, 0, SIZE, SIZE);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}

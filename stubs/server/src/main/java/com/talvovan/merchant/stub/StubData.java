package com.talvovan.merchant.stub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The stub server's state, as read from stub-data.json (field names there = the names below).
 * Enum values are the app's wire names (lower case, as in its *Response enums). Times of orders
 * are given relative to the moment the data is loaded (minutes ago), so timers and "finished over
 * several days" stay meaningful whenever the server starts.
 */
final class StubData {

    Merchant merchant;
    /** Further logins, each seeing the places of its placeIds. */
    List<Merchant> otherMerchants = new ArrayList<>();
    List<Place> places = new ArrayList<>();
    MerchantContext context;
    List<Workload> workloads = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<DishCategory> dishCategories = new ArrayList<>();
    List<AddonCategory> addonCategories = new ArrayList<>();
    List<DeclineReason> declineReasons = new ArrayList<>();
    /** Minutes a new order waits for the merchant's answer (the new-order timer). */
    int acceptMinutes = 7;
    /** Lifetime of an access token, in seconds. */
    long tokenLifetimeSeconds = 86400;

    static StubData load() {
        try (InputStream in = StubData.class.getResourceAsStream("/stub-data.json")) {
            if (in == null) {
                throw new IllegalStateException("stub-data.json is not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonAdapter<StubData> adapter = new Moshi.Builder().build().adapter(StubData.class);
            return adapter.fromJson(text);
        } catch (IOException e) {
            throw new IllegalStateException("stub-data.json can't be read", e);
        }
    }

    static final class Merchant {
        String id;
        String login;
        /** SHA-256 of the password, lower-case hex (what the app sends). */
        String passwordSha256;
        String name;
        String surname;
        String email;
        String phone;
        String role;
        boolean isActive = true;
        List<String> availableActions = new ArrayList<>();
        List<String> permissions = new ArrayList<>();
        Network network;
        /** Ids of the places this login sees; empty = every place. */
        List<String> placeIds = new ArrayList<>();
    }

    static final class Network {
        String id;
        String name;
        String slug;
    }

    static final class City {
        String id;
        String name;
        String domain;
    }

    static final class Place {
        String id;
        String name;
        String slug;
        String address;
        City city;
    }

    static final class MerchantContext {
        String merchantUrl;
        String supportPhone;
        String b2bUrl;
        String faqUrl;
        String supportEmail;
    }

    static final class Workload {
        String placeId;
        /** pause, default, medium or high. */
        String state;
        long defaultMinutes;
        long mediumMinutes;
        long highMinutes;
        List<Long> allowedIntervals = new ArrayList<>();
        String shiftTitle;
        /** Epoch second until which the state holds (0 = to the end of the shift); set by updates. */
        long until;
    }

    static final class Notification {
        String id;
        /** null = shown for every place. */
        String placeId;
        /** default, red or gray. */
        String style;
        String title;
        String body;
        boolean deletable;
        NotificationAction action;
    }

    static final class NotificationAction {
        /** url, url_in_app, support, change_shift_status or order. */
        String type;
        String title;
        /** order_id, url or change_shift_status; null = no data. */
        String dataType;
        String id;
        String url;
    }

    static final class Order {
        String id;
        String number;
        String placeId;
        /** created, assembly, delayed, waiting_courier, on_way, finished, rejected, canceled. */
        String state;
        /** delivery, courier, take_away or dine_in. */
        String type;
        /** default, marketplace, b2b or talvovan_default. */
        String businessType = "default";
        boolean serviceDelivery;
        boolean courierShouldBuy;
        boolean asap = true;
        int guestCount = 1;
        long createdMinutesAgo;
        /** For a pre-order: minutes from the load moment to the visit/delivery time. */
        long visitInMinutes;
        /** Set once accepted. */
        long acceptedMinutesAgo;
        long cookingMinutes;
        long finishedMinutesAgo;
        double deliveryFee;
        double discount;
        String declineReason;
        String attentionMessage;
        Client client;
        Address address;
        Courier courier;
        List<Item> items = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        Review review;

        // Absolute times (epoch seconds), worked out from the relative ones at load time.
        transient long createdAt;
        transient long visitAt;
        transient long acceptedAt;
        transient long finishedAt;
    }

    static final class Client {
        String name;
        String surname;
        String phone;
    }

    static final class Address {
        String street;
        String fullAddress;
        String flat;
        String entrance;
        String floor;
        String codeEntrance;
        String comment;
        double latitude;
        double longitude;
    }

    static final class Courier {
        String id;
        String name;
        String phone;
        int arrivesInMinutes;
    }

    static final class Item {
        String name;
        int count = 1;
        double price;
        String comment;
        String category;
        List<Modificator> modificators = new ArrayList<>();
    }

    static final class Modificator {
        String name;
        List<ModificatorOption> options = new ArrayList<>();
    }

    static final class ModificatorOption {
        String name;
        double price;
    }

    static final class Tag {
        String name;
        String textColor;
        String bgColor;
    }

    static final class Review {
        String title;
        String message;
    }

    static final class DeclineReason {
        String value;
        String name;
        /** not_available, available or required. */
        String comment;
    }

    static final class DishCategory {
        String id;
        String name;
        List<String> placeIds = new ArrayList<>();
        List<DishSubcategory> subcategories = new ArrayList<>();
    }

    static final class DishSubcategory {
        String id;
        String name;
        List<Dish> dishes = new ArrayList<>();
    }

    static final class Dish {
        String id;
        String name;
        double price;
        Double discountedPrice;
        String description;
        Double caloricity;
        String photo;
        /** grams, millis or pieces. */
        String measure;
        Double amount;
        /** available, not_available or not_available_until_tomorrow. */
        String status;
    }

    static final class AddonCategory {
        String id;
        String name;
        List<String> placeIds = new ArrayList<>();
        /** Ids of the dish subcategories and dishes this addon type applies to. */
        List<String> subcategoryIds = new ArrayList<>();
        List<String> dishIds = new ArrayList<>();
        List<Addon> addons = new ArrayList<>();
    }

    static final class Addon {
        String id;
        String name;
        double price;
        String status;
    }
}

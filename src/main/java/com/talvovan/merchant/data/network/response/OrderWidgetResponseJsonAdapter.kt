/*
 * Converts OrderWidgetResponse to and from a JSON object through Moshi, handing each field to a
 * delegate adapter obtained once in the constructor. The string adapter is shared by four fields,
 * while status_color goes through an HexColorNullable-qualified Int adapter. Tags and timer each
 * have their own adapter. fromJson collects values into locals, matched by their index in options,
 * and builds the object only after the whole object is consumed, failing if a required key was
 * absent. toJson writes all seven keys in a fixed order.
 */
package com.talvovan.merchant.data.network.response

import com.talvovan.merchant.data.model.qualifiers.HexColorNullable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderWidgetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderWidgetResponse>() {
  /**
   * selectName returns a position in this list, which the when branches in fromJson match by
   * number, so reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle",
      "status_line", "status_color", "tags", "timer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The qualifier is read back from this field by its name string, so renaming the property
   * without that string drops the HexColorNullable adapter.
   */
  @field:HexColorNullable
  private val nullableIntAtHexColorNullableAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, Types.getFieldJsonQualifierAnnotations(javaClass,
      "nullableIntAtHexColorNullableAdapter"), "statusColor")

  private val listOfOrderTagWidgetResponseAdapter:
      JsonAdapter<List<OrderTagWidgetResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, OrderTagWidgetResponse::class.java), emptySet(), "tags")

  private val nullableOrderTimerWidgetResponseAdapter:
      JsonAdapter<OrderTimerWidgetResponse?> = moshi.adapter(OrderTimerWidgetResponse::class.java, emptySet(), "timer")

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(OrderWidgetResponse)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrderWidgetResponse").append(')') }

  override fun fromJson(reader: JsonReader): OrderWidgetResponse {
    // Locals stay null until their key appears, and a repeated key overwrites the earlier value.
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var statusLine: String? = null
    var statusColor: Int? = null
    var tags: List<OrderTagWidgetResponse>? = null
    var timer: OrderTimerWidgetResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here as unexpectedNull, while an
        // absent key is reported later as missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> subtitle =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle",
                reader)
        3 -> statusLine =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusLine",
                "status_line", reader)
        // An explicit null is accepted, and a null value and an absent key both leave statusColor
        // null.
        4 -> statusColor = nullableIntAtHexColorNullableAdapter.fromJson(reader)
        5 -> tags =
            listOfOrderTagWidgetResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                "tags", reader)
        6 -> timer =
            nullableOrderTimerWidgetResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with id, title, subtitle and status_line but no tags throws
    // missingProperty for tags, while a missing status_color or timer stays null.
    return OrderWidgetResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        statusLine = statusLine ?: throw Util.missingProperty("statusLine", "status_line",
            reader),
        statusColor = statusColor,
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        timer = timer
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderWidgetResponse?) {
    // Only non-null instances are written here, so nullable values need the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("status_line")
    stringAdapter.toJson(writer, value.statusLine)
    writer.name("status_color")
    // The key is written even when statusColor or timer is null, and the delegate adapter decides
    // the value.
    nullableIntAtHexColorNullableAdapter.toJson(writer, value.statusColor)
    writer.name("tags")
    listOfOrderTagWidgetResponseAdapter.toJson(writer, value.tags)
    writer.name("timer")
    nullableOrderTimerWidgetResponseAdapter.toJson(writer, value.timer)
    writer.endObject()
  }
}

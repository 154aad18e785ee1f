package app.encoders

/** The encoders a JSON encoding uses. */
typealias JsonEncoderSettings = app.json.EncoderConfig

/** Writes values as JSON with the given encoders. */
typealias JsonObjectEncoderContext = app.json.JsonEncoder

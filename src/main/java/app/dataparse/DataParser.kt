package app.dataparse

/**
 * The parser the BLE connector's packet handler (MessageHandler) creates with the application
 * context and hands each packet to: the ZD watch protocol's app.sport.parse.CommandParser.
 */
typealias DataParser = app.sport.parse.CommandParser

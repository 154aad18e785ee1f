/*
 * Aliases let this package refer to types from flow.
 */
package channels

/** The billing flow producer under its second package name. */
typealias FlowHandler = flow.FlowHandler

typealias ResultChannel = flow.ResultSink

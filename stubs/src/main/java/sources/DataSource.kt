// Stand-in for the data-source interface that TaggedHandler (kind 23) is built over; no served package has it under this name.
package sources

/** A source of data a handler reads from. */
interface DataSource

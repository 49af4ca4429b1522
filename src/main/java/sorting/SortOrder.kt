package sorting

/** Ascending or descending order of a query. */
typealias SortOrder = io.realm.kotlin.query.Sort

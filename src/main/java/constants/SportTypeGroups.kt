/*
 * Gives sports.SportTypes two more names that callers import it by.
 */
package constants

typealias SportTypeGroups = sports.SportTypes

typealias SportModelConstants = sports.SportTypes

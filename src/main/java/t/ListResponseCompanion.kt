/*
 * Builds a ListResponseSerializer around the given element serializer.
 */
package t

public class ListResponseCompanion {

    @Suppress("UNCHECKED_CAST")
    public fun <T0> serializer(typeSerial0: i00.a_2<T0>): i00.a_2<DriveClient<T0>> = ListResponseSerializer<T0>(
        typeSerial0
    )


}

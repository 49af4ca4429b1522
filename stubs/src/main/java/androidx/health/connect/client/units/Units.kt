// Stand-in for Health Connect's units (connect-client is not served): each quantity keeps its value in one base unit
// and is made from the units the app writes in.
package androidx.health.connect.client.units

class Length private constructor(val inMeters: Double) {
    companion object {
        @JvmStatic
        fun kilometers(value: Double): Length = Length(value * 1000.0)
    }
}

class Energy private constructor(val inKilocalories: Double) {
    companion object {
        @JvmStatic
        fun kilocalories(value: Double): Energy = Energy(value)
    }
}

class Mass private constructor(val inKilograms: Double) {
    companion object {
        @JvmStatic
        fun kilograms(value: Double): Mass = Mass(value)
    }
}

class Pressure private constructor(val inMillimetersOfMercury: Double) {
    companion object {
        @JvmStatic
        fun millimetersOfMercury(value: Double): Pressure = Pressure(value)
    }
}

class Temperature private constructor(val inCelsius: Double) {
    companion object {
        @JvmStatic
        fun celsius(value: Double): Temperature = Temperature(value)

        @JvmStatic
        fun fahrenheit(value: Double): Temperature = Temperature((value - 32.0) * 5.0 / 9.0)
    }
}

class Percentage(val value: Double)

package temperature

/** A screen with a date switch (day, week or month) at its top. */
interface DateSwitchListener

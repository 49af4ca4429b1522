package settingitem

typealias TimeRangeItem = timesetting.TimeRangeItem

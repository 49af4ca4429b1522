package timerange

typealias TimeRangeItem = timesetting.TimeRangeItem

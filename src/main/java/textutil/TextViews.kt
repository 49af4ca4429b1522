package textutil

typealias TextViews = text.StringUtils2
typealias TextViewHelper = text.StringUtils2

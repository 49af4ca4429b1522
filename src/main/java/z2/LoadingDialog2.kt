package z2

typealias LoadingDialog2 = progress.LoadingDialog2

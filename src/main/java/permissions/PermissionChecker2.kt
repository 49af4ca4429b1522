package permissions

typealias PermissionChecker2 = permission.PermissionChecker2

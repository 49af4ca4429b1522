// Stand-in for a marker interface that app.bluetooth2.DeviceHelper declares; its callers call no member of it, and no served package has it under this name.
package settings

interface ClickListenerAdapter

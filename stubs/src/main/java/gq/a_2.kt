// Stand-in for Realtek USB-gatt internals that TaskRunnable (kind 19) uses; no served package has them under these names.
package gq

open class a_2 : np.a_2()

// Stand-in for a listener registry that DispatchCallback (kind 3) keeps; no served package has it under this name.
package registry

class ListenerRegistry

// Stand-in for an SDK callback type that schema.MessageHandler implements; none of its members are called through it, and no served package has it under this name.
package gh

interface n_2

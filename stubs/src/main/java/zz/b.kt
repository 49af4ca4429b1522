// Stand-in for a job holder whose job app.lambdas.DelegateFunction0 (kind 22) cancels; no served package has it under this name.
package zz

/** Holds [a], the job to cancel. */
class b(@JvmField val a: Any?)

// Stand-in for the CRP (MoYoung) watch SDK's completion callback that MultiCallback and schema.MultiCallbackAdapter implement; no served package has it under this name.
package com.crrepa.v0;

public interface a_2 {
    void onComplete(String message);
}

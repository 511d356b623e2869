// Stand-in for Fragmentation's ISupportFragment: a fragment of the stack, with its launch modes.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}

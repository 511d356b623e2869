// Stand-in for Tencent Bugly's Beta (upgrade prompts): holds the settings; with no upgrade server there is
// never an upgrade to show.
package com.tencent.bugly.beta;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static List<Class<?>> canShowUpgradeActs = new ArrayList<>();
    public static int upgradeDialogLayoutId;

    public static void checkUpgrade() {
    }
}

// Stand-in for the CpuFeatures library: answers from the ABIs that the device supports.
package b4a.flm.cpufeatures;

import android.os.Build;

import java.util.Arrays;

public class CpuFeatures {
    public boolean IsX86() {
        return Arrays.asList(Build.SUPPORTED_ABIS).contains("x86");
    }

    public boolean IsX8664() {
        return Arrays.asList(Build.SUPPORTED_ABIS).contains("x86_64");
    }
}

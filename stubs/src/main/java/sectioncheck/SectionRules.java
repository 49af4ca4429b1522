// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector calls (section size
// rules of the SDK); no served package has them under this name.
package sectioncheck;

import com.realsil.sdk.dfu.model.ImageVersionInfo;

import imagefile.ImageFile;

public class SectionRules {
    public static boolean checkStreamSize(ImageFile imageFile, ImageVersionInfo activeInfo) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static boolean isSectionBank(int bankType) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}

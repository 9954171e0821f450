// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper library, not served by any
// registry): only the option enums that CropImage.ActivityBuilder takes.
package com.theartofdev.edmodo.cropper;

/**
 * Options of the crop window.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /** Shape of the crop window. */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /** When the rule-of-thirds guidelines are drawn over the crop window. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}

/*
 * Immutable capture width, height and frame rate, compared by value and printed in the form
 * 1280x720@30.
 */
package org.webrtc.privilin.camera;

/**
 * Camera capture size and frame rate. Two settings with the same values are equal.
 */
public class HmCameraSettings {
    private final int width;
    private final int height;
    private final int frameRate;

    public HmCameraSettings(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also rejects null.
        if (!(o instanceof HmCameraSettings)) {
            return false;
        }
        HmCameraSettings other = (HmCameraSettings) o;
        return width == other.width && height == other.height && frameRate == other.frameRate;
    }

    @Override
    public String toString() {
        // For example, 640, 480 and 15 give "640x480@15".
        return width + "x" + height + "@" + frameRate;
    }
}

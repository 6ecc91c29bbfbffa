package com.aldarex.arkcore;

/**
 * Largest camera size a reader asks for; the readers pick the biggest supported size that fits
 * in width x height.
 */
public enum CameraResolution
    {
    vga(640, 480),
    hd(1280, 720),
    fhd(1920, 1080);

    public final int width;
    public final int height;

    CameraResolution(int width, int height)
        {
        this.width = width;
        this.height = height;
        }
    }

package com.lorrenia.mgps.dto;

/**
 * The device the start-up pages are asked for.
 */
public class BootPageRequestArgs {
    public String model;
    public String os_version;
    public String brand;

    public BootPageRequestArgs(String model, String os_version, String brand) {
        this.model = model;
        this.os_version = os_version;
        this.brand = brand;
    }
}

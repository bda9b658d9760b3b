package com.facebook.ads;

/**
 * Stand-in for the ad SDK's load error. The stand-in ads never fail, so none is made.
 */
public class AdError {
}

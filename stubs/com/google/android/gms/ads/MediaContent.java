package com.google.android.gms.ads;

/**
 * Stand-in for the media (image or video) of a native ad: the placeholder ad has none.
 */
public class MediaContent {
}

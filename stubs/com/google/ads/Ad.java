// Stand-in for the ad service's SDK: the ad service is not rebuilt here.
package com.google.ads;

/** Something that shows ads; AdView is one. */
public interface Ad {
}

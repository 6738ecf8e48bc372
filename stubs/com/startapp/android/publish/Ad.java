// Stand-in for the ad service's SDK (not the real one): an ad handed to the listeners.
package com.startapp.android.publish;

public class Ad {
}

// Stand-in for the Baidu location SDK, which no registry serves: receives location fixes on the
// main thread.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

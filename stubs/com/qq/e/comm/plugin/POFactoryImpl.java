// Stand-in for the ad network's plugin: the POFactory that GDTADManager loads by name.
package com.qq.e.comm.plugin;

import com.qq.e.comm.pi.POFactory;

public class POFactoryImpl implements POFactory {
}

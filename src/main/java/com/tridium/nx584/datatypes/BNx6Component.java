/*
 * Base for the driver's components. Its abstract update runs once the station is at steady state.
 * A list of registered proxy extensions is told about changes through updateProxies. getNetwork
 * and getDevice walk up the parent chain to the nearest enclosing network or panel.
 */
package com.tridium.nx584.datatypes;

import com.tridium.nx584.BNx6Network;
import com.tridium.nx584.BNx6Panel;
import com.tridium.nx584.point.BNx6ProxyExt;

import java.util.Vector;

import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BNx6Component extends BComponent {

    // ////////////////////////////////////////////////////////////////
    // Type
    // ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys
            .loadType(BNx6Component.class);

    public Type getType() {
        return TYPE;
    }

    // ////////////////////////////////////////////////////////////////
    // Lifecycle
    // ////////////////////////////////////////////////////////////////

    public void started() throws Exception {
        super.started();
        // A component started during boot waits for atSteadyState to update, while one started
        // later updates at once.
        if (Sys.atSteadyState())
            update();
    }

    public void atSteadyState() throws Exception {
        super.atSteadyState();
        update();
    }

    public abstract void update();

    //////////////////////////////////////////////////////////////
    // Convenience
    //////////////////////////////////////////////////////////////

    public BNx6Network getNetwork() {
        BComponent parent = (BComponent) getParent();
        // Stops at the nearest BNx6Network ancestor and depends on one existing above this
        // component.
        while (!(parent instanceof BNx6Network))
            parent = (BComponent) parent.getParent();
        return (BNx6Network) parent;
    }

    protected Log log() {
        return BNx6Network.getNxLog();
    }

    public BNx6Panel getDevice() {
        BComponent parent = (BComponent) getParent();
        // Stops at the nearest BNx6Panel ancestor, the same way getNetwork finds the network.
        while (!(parent instanceof BNx6Panel))
            parent = (BComponent) parent.getParent();
        return (BNx6Panel) parent;
    }

	
	// ////////////////////////////////////////////////////////////////
	// Proxies
	// ////////////////////////////////////////////////////////////////
	Vector proxies = new Vector();
	
	/**
	 * Vector allows duplicates, so a proxy registered twice is updated twice, and unregister
	 * removes only the first occurrence.
	 */
	public void registerProxy(BNx6ProxyExt p) { proxies.addElement(p); }

	public void unregisterProxy(BNx6ProxyExt p) { proxies.removeElement(p); }
	
	/**
	 * Visits proxies in registration order and passes this component to each one's update.
	 */
	public void updateProxies() { for (int i=0; i<proxies.size(); i++) ((BNx6ProxyExt)proxies.elementAt(i)).update(this); }

} // class BNx6Component

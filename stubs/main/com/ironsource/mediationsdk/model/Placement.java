// Stand-in for the IronSource SDK's ad placement, handed to the reward callback.
package com.ironsource.mediationsdk.model;

public class Placement {
}

// Stand-in for the ad SDK (a service, not rebuilt): the mediation adapter creator handed to the loader builder.
package Ya;

public class fe {
}

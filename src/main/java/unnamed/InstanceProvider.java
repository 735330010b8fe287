/*
 * LAZILY SUPPLIES ONE SHARED PROVIDER, CREATING A DEFAULTINSTANCEPROVIDER WHEN NONE HAS BEEN SET.
 */
package unnamed;

public abstract class InstanceProvider {
    public static InstanceProvider instance;
    public static InstanceProvider getInstance() {
       if (instance == null) { instance = new DefaultInstanceProvider(); }
       return instance;
    }
}

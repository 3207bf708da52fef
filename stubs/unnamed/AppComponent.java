package unnamed;

/** Play Core stand-in: the in-app update object graph; rootProvider provides the UpdateManager. */
public class AppComponent {
    public Object self, moduleHolder, contextServiceProvider, combinedProvider, derivedProvider, aggregateProvider, rootProvider;
}

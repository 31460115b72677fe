package schoolserver;

/*
 * Stands in for the principal screens' scripts (placeholder until they are written).
 */
class PrincipalScripts {

    static void register(SchoolServer s) {
    }
}

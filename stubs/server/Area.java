// Backend stand-in (see MilaServer): one part of the server API. Each area registers its endpoints in register and
// keeps its state in State (shared users/sessions) or in its own object from State.area(..). MilaServer.AREAS lists them.
package server;

public interface Area {
    void register(Routes routes, State state);
}

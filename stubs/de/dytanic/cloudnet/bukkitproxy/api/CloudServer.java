// Stand-in for CloudNet's CloudServer: keeps this server's state and player limit, and
// prints what update() would send to the cloud.
package de.dytanic.cloudnet.bukkitproxy.api;

import de.dytanic.cloudnet.servergroup.ServerState;

public class CloudServer {
	private static final CloudServer instance = new CloudServer();
	private ServerState serverState = ServerState.LOBBY;
	private int maxPlayers = 20;

	public static CloudServer getInstance() {
		return instance;
	}

	public void setServerState(ServerState serverState) {
		this.serverState = serverState;
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}

	public void update() {
		System.out.println("[CloudServer] update: " + serverState + ", max players " + maxPlayers);
	}
}

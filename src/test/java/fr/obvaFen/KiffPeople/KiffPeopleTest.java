/*
 * Runs the KiffPeople plug-in through console lines typed into the Server class, then checks what
 * players received, which world effects were played and what Kiff.yml holds. Before each test the
 * data file is deleted and a new server starts with Alice and Bob joining, in that order. After
 * each test the plug-in is disabled. received drains a player's list, so each call sees only what
 * arrived since the previous call. value and setKiffs read and write the file directly, under
 * config.<player UUID>.<key>.
 */
package fr.obvaFen.KiffPeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts the plug-in on the stand-in server, as its console does, and types console lines.
 */
public class KiffPeopleTest {

	static final File FICHIER = new File("plugins/KiffPeople/Kiff.yml");
	Server server;

	@Before
	public void start() throws Exception{
		// Without this, settings and counts saved by an earlier test would carry over, suppressing
		// the first-join greeting and shifting counts.
		FICHIER.delete();
		server = new Server();
		type("join Alice", "join Bob");
	}

	@After
	public void stop(){
		server.stop();
	}

	void type(String... lines) throws Exception{
		for (String line : lines) {
			server.run(line);
		}
	}

	/** What the player received since the last call, then forgets it. */
	List<String> received(String name){
		// getPlayer gives null for an offline player, so this works only for players who are
		// online.
		List<String> lines = server.getPlayer(name).received;
		List<String> copy = new ArrayList<String>(lines);
		lines.clear();
		return copy;
	}

	static int count(List<String> lines, String part){
		int n = 0;
		for (String line : lines) {
			n += line.contains(part) ? 1 : 0;
		}
		return n;
	}

	String path(String name, String key){
		return "config." + server.getPlayer(name).getUniqueId() + "." + key;
	}

	Object value(String name, String key){
		// Reloads the file on every call; a key that was never saved gives null.
		return YamlConfiguration.loadConfiguration(FICHIER).get(path(name, key));
	}

	void setKiffs(String name, int count) throws Exception{
		FileConfiguration config = YamlConfiguration.loadConfiguration(FICHIER);
		// The tests below rely on the next /kiff counting on from this stored value.
		config.set(path(name, "KiffsRecus"), count);
		config.save(FICHIER);
	}

	@Test
	public void startAndStopAreLogged() throws Exception{
		final List<String> logs = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record){
				logs.add(record.getMessage());
			}
			public void flush(){
			}
			public void close(){
			}
		};
		Logger.getLogger("Minecraft").addHandler(handler);
		// Stop runs before the new start, so the stop message is logged first, at index 0.
		server.stop();
		server = new Server();
		// Removed here so later tests don't keep appending to this list through the shared logger.
		Logger.getLogger("Minecraft").removeHandler(handler);
		assertEquals("[KiffPeople] Arret du plugin effectue", logs.get(0));
		assertEquals("[KiffPeople] Lancement du plugin effectue", logs.get(1));
	}

	@Test
	public void firstJoinTurnsKiffsOnAndReturningPlayerKeepsSetting() throws Exception{
		assertEquals(1, count(received("Alice"), "Les kiffs ont été activés par défaut"));
		assertEquals(true, value("Alice", "Actif"));
		// On rejoin the server marks Alice as having played before, so no default greeting is sent
		// and her false setting is kept.
		type("Alice /kiffoff", "quit Alice", "join Alice");
		assertEquals(0, count(received("Alice"), "Les kiffs ont été activés par défaut"));
		assertEquals(false, value("Alice", "Actif"));
	}

	@Test
	public void kiffSendsHeartsSoundAndCounts() throws Exception{
		received("Alice");
		received("Bob");
		type("Alice /kiff Bob");
		assertEquals(1, count(received("Alice"), "Vous venez de Kiffer Bob !"));
		List<String> bob = received("Bob");
		assertEquals(1, count(bob, "Vous venez d'être Kiffé par Alice"));
		assertEquals(1, count(bob, "NOTE_PLING"));
		assertEquals(8, count(server.world.effects, "HEART"));
		// Bob joined second, so he stands at x = 10 * 1 = 10, y 64, and all eight hearts are
		// played 3 blocks above him.
		assertEquals(8, count(server.world.effects, "at (10.0, 67.0, 0.0)"));
		assertEquals(1, value("Bob", "KiffsRecus"));
		type("Alice /kiff bob");
		assertEquals(2, value("Bob", "KiffsRecus"));
	}

	@Test
	public void kiffRefusals() throws Exception{
		// Carl stays known to the server but offline, so /kiff Carl finds no online target.
		type("join Carl", "quit Carl");
		received("Alice");
		type("Alice /kiff", "Alice /kiff Carl");
		// One usage line per refused command shows that the command reported failure both with no
		// argument and with an offline target.
		assertEquals(Collections.nCopies(2, "/kiff <joueur>"), received("Alice"));
		type("Alice /kiff Alice");
		assertEquals(1, count(received("Alice"), "Vous ne pouvez pas vous Kiffer"));
		type("Bob /kiffoff", "Alice /kiff Bob");
		assertEquals(1, count(received("Alice"), "Ce joueur ne souhaite pas recevoir de Kiffs"));
		assertTrue(server.world.effects.isEmpty());
		assertEquals(null, value("Bob", "KiffsRecus"));
	}

	@Test
	public void kiffMilestonesSoundAtTwentyAndFifty() throws Exception{
		received("Bob");
		// 19 plus one kiff reaches 20, a milestone, and 49 reaches 50; the third kiff, to 51,
		// plays no ARROW_HIT.
		setKiffs("Bob", 19);
		type("Alice /kiff Bob");
		assertEquals(10, count(received("Bob"), "ARROW_HIT"));
		setKiffs("Bob", 49);
		type("Alice /kiff Bob");
		assertEquals(10, count(received("Bob"), "ARROW_HIT"));
		type("Alice /kiff Bob");
		assertEquals(0, count(received("Bob"), "ARROW_HIT"));
		assertEquals(51, value("Bob", "KiffsRecus"));
	}

	@Test
	public void kiffoffAndKiffonKeepCount() throws Exception{
		type("Alice /kiff Bob", "Bob /kiffoff");
		assertEquals(false, value("Bob", "Actif"));
		type("Bob /kiffon");
		assertEquals(true, value("Bob", "Actif"));
		assertEquals(1, value("Bob", "KiffsRecus"));
		assertEquals(1, count(received("Bob"), "Vous venez d'activer les Kiffs !"));
	}

	@Test
	public void mykiffShowsStateOnlyWithPermission() throws Exception{
		type("Alice /kiff Bob", "Bob /kiffoff");
		received("Bob");
		type("Bob /mykiff");
		List<String> bob = received("Bob");
		assertEquals(1, count(bob, "Kiffs activés : false"));
		assertEquals(1, count(bob, "Nombre de Kiffs recus : 1"));
		// With the permission removed the command fails, and Bob gets only its usage line.
		type("deny Bob kiff.mykiff", "Bob /mykiff");
		assertEquals(Collections.singletonList("/mykiff"), received("Bob"));
	}
}

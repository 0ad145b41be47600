// Stand-in for a Minecraft server: loads the plug-in that plugin.yml on the class path names,
// enables it, then takes one action a line from standard input and prints what the plug-in makes
// happen, colour codes stripped. "stop" or the end of input disables the plug-in.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class StandInServer {
    static final String USAGE = "usage: join NAME [X Y Z] | NAME /COMMAND [ARGS] | console /COMMAND [ARGS]"
            + " | NAME click SLOT | NAME give MATERIAL [AMOUNT] | NAME craft ROW ROW ROW K=MATERIAL|SLOT ..."
            + " | NAME hold SLOT | NAME use [left] | NAME hit OTHER DAMAGE | NAME move X Y Z"
            + " | NAME break X Y Z | NAME info | tick [N] | stop";

    private final Server server;
    private final JavaPlugin plugin;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            server.show("[console] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    public StandInServer(PrintStream out) throws Exception {
        server = new Server(out);
        plugin = JavaPluginLoader.load(server, StandInServer.class.getClassLoader());
        server.getPluginManager().enablePlugin(plugin);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        StandInServer standIn = new StandInServer(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            standIn.handle(line);
        }
        standIn.stop();
    }

    public void stop() {
        server.getPluginManager().disablePlugin(plugin);
    }

    /** Runs one line. A line it can't read gets the usage; a fault of the plug-in gets an error line. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].isEmpty() || words[0].startsWith("#")) return;
            if (words[0].equals("join")) {
                boolean at = words.length > 2;
                join(words[1], at ? num(words[2]) : 0, at ? num(words[3]) : 64, at ? num(words[4]) : 0);
            } else if (words[0].equals("tick")) {
                tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            } else if (words[1].startsWith("/")) {
                command(words[0].equals("console") ? console : player(words[0]), line.substring(line.indexOf('/') + 1));
            } else {
                act(player(words[0]), words);
            }
        } catch (IllegalStateException e) {
            server.show("error: " + e.getMessage() + (e.getCause() == null ? "" : ": " + e.getCause()));
        } catch (RuntimeException e) {
            server.show(USAGE);
        }
    }

    private void act(Player player, String[] words) {
        switch (words[1]) {
            case "click" -> click(player, Integer.parseInt(words[2]));
            case "give" -> give(player, Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1);
            case "craft" -> craft(player, Arrays.copyOfRange(words, 2, 5), Arrays.copyOfRange(words, 5, words.length));
            case "hold" -> {
                player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                server.show("[" + player.getName() + "] holds " + player.getInventory().getItemInMainHand());
            }
            case "use" -> use(player, words.length > 2 && words[2].equals("left"));
            case "hit" -> hit(player, player(words[2]), num(words[3]));
            case "move" -> move(player, num(words[2]), num(words[3]), num(words[4]));
            case "break" -> breakBlock(player, (int) num(words[2]), (int) num(words[3]), (int) num(words[4]));
            case "info" -> info(player);
            default -> throw new IllegalArgumentException(words[1]);
        }
    }

    private static double num(String word) {
        return Double.parseDouble(word);
    }

    public Player join(String name, double x, double y, double z) {
        if (players.containsKey(name)) throw new IllegalStateException(name + " has joined already");
        Player player = new Player(name, new Location(server.getWorlds().get(0), x, y, z));
        server.getWorlds().get(0).addEntity(player);
        players.put(name, player);
        server.show("* " + name + " joined at " + player.getLocation());
        return player;
    }

    public Player player(String name) {
        Player player = players.get(name);
        if (player == null) throw new IllegalStateException("no player " + name + " has joined (join " + name + ")");
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.getScheduler().tick();
    }

    public void command(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = server.getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** A click on the open menu's slot, or on the player's own slot when no menu is open. */
    public InventoryClickEvent click(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (slot < 0 || slot >= view.getTopInventory().getSize()) throw new IllegalArgumentException("slot " + slot);
        SlotType type = view.getTopInventory() != player.getInventory() ? SlotType.CONTAINER
                : slot >= 36 && slot <= 39 ? SlotType.ARMOR : slot < 9 ? SlotType.QUICKBAR : SlotType.CONTAINER;
        InventoryClickEvent event = new InventoryClickEvent(view, type, slot);
        server.getPluginManager().callEvent(event);
        server.show("[" + player.getName() + "] click on slot " + slot + (event.isCancelled() ? " cancelled" : " allowed"));
        return event;
    }

    public void give(Player player, Material material, int amount) {
        player.getInventory().addItem(new ItemStack(material, amount));
        server.show("[" + player.getName() + "] gets " + amount + " " + material);
    }

    /** A key names a material, or a slot of the player's inventory for an item of the plug-in's. */
    public ItemStack craft(Player player, String[] rows, String[] keys) {
        Map<Character, ItemStack> key = new HashMap<>();
        for (String entry : keys) {
            String value = entry.substring(2);
            key.put(entry.charAt(0), Character.isDigit(value.charAt(0)) ? player.getInventory().getItem(Integer.parseInt(value))
                    : new ItemStack(Material.valueOf(value.toUpperCase())));
        }
        return craft(player, rows, key);
    }

    /** Lays a 3x3 grid ("_" an empty cell) and gives the player what the matching recipe makes. */
    public ItemStack craft(Player player, String[] rows, Map<Character, ItemStack> key) {
        ItemStack[][] grid = new ItemStack[3][3];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                char symbol = rows[row].charAt(column);
                if (symbol != '_' && !key.containsKey(symbol)) throw new IllegalArgumentException("no " + symbol);
                grid[row][column] = key.get(symbol);
            }
        }
        for (Recipe recipe : server.getRecipes()) {
            if (recipe instanceof ShapedRecipe shaped && (matches(shaped, grid, false) || matches(shaped, grid, true))) {
                ItemStack result = shaped.getResult();
                // The result is added with no ingredients taken, unlike the game, where crafting
                // uses up the items in the grid; items keyed by slot also stay in the player's
                // inventory.
                player.getInventory().addItem(result);
                server.show("[" + player.getName() + "] crafts " + result);
                return result;
            }
        }
        server.show("[" + player.getName() + "] no recipe matches that grid");
        return null;
    }

    /** The shape fills the grid from its top left, as laid or mirrored left to right, as in the game. */
    private static boolean matches(ShapedRecipe recipe, ItemStack[][] grid, boolean mirrored) {
        String[] shape = recipe.getShape();
        Map<Character, RecipeChoice> ingredients = recipe.getChoiceMap();
        for (int row = 0; row < 3; row++) {
            // A shorter shape is padded on the right and at the bottom, so a smaller recipe
            // matches only from the top left, unlike the game, where it may sit anywhere in the
            // grid.
            String cells = String.format("%-3s", row < shape.length ? shape[row] : "");
            for (int column = 0; column < 3; column++) {
                RecipeChoice needed = ingredients.get(cells.charAt(mirrored ? 2 - column : column));
                if (needed == null ? grid[row][column] != null : !needed.test(grid[row][column])) return false;
            }
        }
        return true;
    }

    /** A click of the air with the main-hand item, right or left. */
    public PlayerInteractEvent use(Player player, boolean left) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        server.show("[" + player.getName() + "] " + (left ? "left" : "right") + "-clicks with " + hand);
        PlayerInteractEvent event = new PlayerInteractEvent(player, left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR,
                hand.getType() == Material.AIR ? null : hand, EquipmentSlot.HAND);
        server.getPluginManager().callEvent(event);
        return event;
    }

    public EntityDamageByEntityEvent hit(Player damager, Player target, double damage) {
        // Takes any damage figure as given, unlike the game, which works out melee damage from the
        // weapon, attributes and effects.
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, damage);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) target.damage(event.getDamage(), damager);
        return event;
    }

    public PlayerMoveEvent move(Player player, double x, double y, double z) {
        PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), new Location(player.getWorld(), x, y, z));
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) server.show("[" + player.getName() + "] can't move");
        else player.teleport(event.getTo());
        return event;
    }

    public BlockBreakEvent breakBlock(Player player, int x, int y, int z) {
        BlockBreakEvent event = new BlockBreakEvent(player.getWorld().getBlockAt(x, y, z), player);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) event.getBlock().breakNaturally();
        return event;
    }

    private void info(Player player) {
        String name = "[" + player.getName() + "] ";
        StringBuilder attributes = new StringBuilder();
        for (Attribute attribute : Attribute.values()) {
            attributes.append(' ').append(attribute).append(' ').append(player.getAttribute(attribute).getBaseValue());
        }
        server.show(name + "health " + player.getHealth() + " of " + player.getAttribute(Attribute.MAX_HEALTH).getValue()
                + ", at " + player.getLocation() + ", fire ticks " + player.getFireTicks());
        server.show(name + "attributes:" + attributes);
        server.show(name + "effects: " + player.getActivePotionEffects());
        server.show(name + "helmet: " + player.getInventory().getHelmet());
        StringBuilder items = new StringBuilder();
        ItemStack[] contents = player.getInventory().getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) items.append(' ').append(slot).append(": ").append(contents[slot]).append(';');
        }
        server.show(name + "inventory (holding slot " + player.getInventory().getHeldItemSlot() + "):" + items);
    }
}

/*
 * Builds the plugin's custom items and registers the shaped crafting recipes that produce them.
 * registerCustomRecipes is the entry point. For every item it makes a NamespacedKey in the
 * plugin's namespace and calls a create...Recipe method, which builds the result through the
 * matching public item factory and lays out the grid. The recipe then goes to Bukkit.addRecipe,
 * either directly or through registerRaceRecipe, which first tags it with a races group. The
 * colored name constants are the state the parts share, because each factory stamps one as its
 * stack's display name. The World Cutting Slash recipe calls the core factories again so it can
 * demand exact core stacks.
 */
package org.weldatia.starter.crafting;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.weldatia.starter.RacesPlugin;

/**
 * All members are static and the class keeps no mutable state. Its fields are the final name
 * constants.
 */
public class RecipeManager {

    /**
     * Each ID is a legacy color code followed by a name, and its factory sets it verbatim as the
     * stack's display name. Any comparison must therefore include the prefix: the bare text "Angel
     * Crown" does not equal ANGEL_CROWN_ID. Several IDs share a color, as LIGHT_PURPLE does here
     * and for Time Keeper and Jacob's Ladder, so the name text is what keeps them distinct.
     */
    public static final String ANGEL_CROWN_ID = ChatColor.LIGHT_PURPLE + "Angel Crown";
    public static final String DEMON_HORNS_ID = ChatColor.DARK_RED + "Demonic Horns";
    /**
     * The Removal Charm and Jacob's Ladder are both blaze rods, so name, lore and enchantments are
     * what tell the two stacks apart.
     */
    public static final String REMOVAL_CHARM_ID = ChatColor.GOLD + "Removal Charm";

    /**
     * Several of these share a base material: Abyssal Trident and Storm Caller are both tridents,
     * and Moonlight Dagger and Wind Dancer are both iron swords. For those pairs the display name
     * is the reliable way to tell them apart.
     */
    public static final String NATURE_STAFF_ID = ChatColor.GREEN + "Nature Staff";
    public static final String MOONLIGHT_DAGGER_ID = ChatColor.AQUA + "Moonlight Dagger";
    public static final String SOLAR_PENDANT_ID = ChatColor.GOLD + "Solar Pendant";
    public static final String ABYSSAL_TRIDENT_ID = ChatColor.DARK_BLUE + "Abyssal Trident";

    public static final String EARTHEN_PLATE_ID = ChatColor.DARK_GREEN + "Earthen Plate";
    public static final String STORM_CALLER_ID = ChatColor.BLUE + "Storm Caller";
    public static final String NECROTIC_SCYTHE_ID = ChatColor.DARK_PURPLE + "Necrotic Scythe";
    public static final String LUMINOUS_SHIELD_ID = ChatColor.YELLOW + "Luminous Shield";

    public static final String INFERNAL_AXE_ID = ChatColor.RED + "Infernal Axe";
    public static final String WIND_DANCER_ID = ChatColor.WHITE + "Wind Dancer";
    public static final String TIME_KEEPER_ID = ChatColor.LIGHT_PURPLE + "Time Keeper";
    public static final String CHAOS_ORB_ID = ChatColor.DARK_PURPLE + "Chaos Orb";

    public static final String GILDED_AXE_ID = ChatColor.GOLD + "Gilded Axe";
    public static final String CREATINE_JAR_ID = ChatColor.DARK_RED + "Creatine Jar";
    public static final String ROPE_ID = ChatColor.DARK_GRAY + "Rope";

    /**
     * The three slash cores are all netherite ingots, so their names are the visible difference
     * between them and a plain ingot. The sword recipe depends on that through exact matching.
     */
    public static final String WORLD_CUTTING_SLASH_ID = ChatColor.DARK_RED + "World Cutting Slash";
    public static final String LEFT_SLASH_CORE_ID = ChatColor.RED + "Left Slash Core";
    public static final String RIGHT_SLASH_CORE_ID = ChatColor.BLUE + "Right Slash Core";
    public static final String BLOOD_CORE_ID = ChatColor.DARK_RED + "Blood Core";
    /**
     * Molten Core is blaze powder and Makeshift Core is an iron ingot, the same materials as the
     * plain ingredients of the Last Stand and Molten Mace recipes.
     */
    public static final String MOLTEN_CORE_ID = ChatColor.RED + "Molten Core";
    public static final String MAKESHIFT_CORE_ID = ChatColor.GRAY + "Makeshift Core";

    public static final String MOLTEN_MACE_ID = ChatColor.DARK_RED + "Molten Mace";
    public static final String LAST_STAND_ID = ChatColor.GOLD + "Last Stand";

    public static final String PRIMAL_FORCE_ID = ChatColor.GOLD + "Primal Force";

    public static final String JACOBS_LADDER_ID = ChatColor.LIGHT_PURPLE + "Jacob's Ladder";


    public static final String ECHO_PICKAXE_ID = ChatColor.GRAY + "Echo Pickaxe";

    public static final String ARTEMIS_BOW_ID = ChatColor.GREEN + "Artemis Bow";
    /**
     * Registers every recipe once per call. Keys are fixed strings in the plugin's namespace and
     * no string repeats in this method, so no two items share a key. A second call in the same
     * server run would hand the server the same keys again. The boolean that Bukkit.addRecipe
     * returns is not checked here, so a recipe the server turns down passes without notice.
     */
    public static void registerCustomRecipes(RacesPlugin plugin) {
        // Each recipe argument is fully built (result item, shape and ingredients) before
        // registerRaceRecipe receives it. The race string only chooses the group.
        registerRaceRecipe(plugin, createAngelCrownRecipe(new NamespacedKey(plugin, "angel_crown")), "angel");
        registerRaceRecipe(plugin, createDemonicHornsRecipe(new NamespacedKey(plugin, "demonic_horns")), "demon");

        // Last Stand and Jacob's Ladder join the Angel Crown in the "races.angel" group, so three
        // recipes carry that tag.
        registerRaceRecipe(plugin, createLastStandRecipe(new NamespacedKey(plugin, "last_stand")), "angel");
        registerRaceRecipe(plugin, createJacobsLadderRecipe(new NamespacedKey(plugin, "jacobs_ladder")), "angel");

        registerRaceRecipe(plugin, createMoltenMaceRecipe(new NamespacedKey(plugin, "molten_mace")), "demon");
        // Dwarf gets two recipes, Gilded Axe and Echo Pickaxe. Elf and feline get one each, and
        // demon gets two counting the horns above.
        registerRaceRecipe(plugin, createGildedAxeRecipe(new NamespacedKey(plugin, "gilded_axe")), "dwarf");
        registerRaceRecipe(plugin, createEchoPickaxeRecipe(new NamespacedKey(plugin, "echo_pickaxe")), "dwarf");
        registerRaceRecipe(plugin, createArtemisBowRecipe(new NamespacedKey(plugin, "artemis_bow")), "elf");
        registerRaceRecipe(plugin, createPrimalForceRecipe(new NamespacedKey(plugin, "primal_force")), "feline");

        // From here on, recipes bypass registerRaceRecipe and carry no group at all.
        Bukkit.addRecipe(createRemovalCharmRecipe(new NamespacedKey(plugin, "removal_charm")));

        Bukkit.addRecipe(createNatureStaffRecipe(new NamespacedKey(plugin, "nature_staff")));
        Bukkit.addRecipe(createMoonlightDaggerRecipe(new NamespacedKey(plugin, "moonlight_dagger")));
        Bukkit.addRecipe(createSolarPendantRecipe(new NamespacedKey(plugin, "solar_pendant")));
        Bukkit.addRecipe(createAbyssalTridentRecipe(new NamespacedKey(plugin, "abyssal_trident")));

        Bukkit.addRecipe(createEarthenPlateRecipe(new NamespacedKey(plugin, "earthen_plate")));
        Bukkit.addRecipe(createStormCallerRecipe(new NamespacedKey(plugin, "storm_caller")));
        Bukkit.addRecipe(createNecroticScytheRecipe(new NamespacedKey(plugin, "necrotic_scythe")));
        Bukkit.addRecipe(createLuminousShieldRecipe(new NamespacedKey(plugin, "luminous_shield")));

        Bukkit.addRecipe(createInfernalAxeRecipe(new NamespacedKey(plugin, "infernal_axe")));
        Bukkit.addRecipe(createWindDancerRecipe(new NamespacedKey(plugin, "wind_dancer")));
        Bukkit.addRecipe(createTimeKeeperRecipe(new NamespacedKey(plugin, "time_keeper")));
        Bukkit.addRecipe(createChaosOrbRecipe(new NamespacedKey(plugin, "chaos_orb")));

        Bukkit.addRecipe(createCreatineJarRecipe(new NamespacedKey(plugin, "creatine_jar")));
        Bukkit.addRecipe(createRopeRecipe(new NamespacedKey(plugin, "rope")));

        // The core recipes are registered before the sword, but the order does not affect
        // matching. The sword recipe holds its own copies of the core stacks and does not look
        // these recipes up.
        Bukkit.addRecipe(createLeftSlashCoreRecipe(new NamespacedKey(plugin, "left_slash_core")));
        Bukkit.addRecipe(createRightSlashCoreRecipe(new NamespacedKey(plugin, "right_slash_core")));
        Bukkit.addRecipe(createBloodCoreRecipe(new NamespacedKey(plugin, "blood_core")));
        Bukkit.addRecipe(createWorldCuttingSlashRecipe(new NamespacedKey(plugin, "world_cutting_slash")));

        // Molten Core and Makeshift Core get recipes of their own. Being blaze powder and an iron
        // ingot, they also fit the Last Stand 'M' and Molten Mace 'S' slots, which accept any
        // stack of those materials.
        Bukkit.addRecipe(createMoltenCoreRecipe(new NamespacedKey(plugin, "molten_core")));
        Bukkit.addRecipe(createMakeshiftCoreRecipe(new NamespacedKey(plugin, "makeshift_core")));
    }
// ==================== RACE RESTRICTION HELPERS ====================

    /**
     * Helper method to register a recipe in its race's recipe group
     */
    private static void registerRaceRecipe(RacesPlugin plugin, ShapedRecipe recipe, String race) {
        // The race is lowercased first, so "Angel" and "ANGEL" both land in "races.angel". A null
        // race throws NullPointerException here, before anything is registered. A race outside the
        // five cases leaves the group unset.
        switch (race.toLowerCase()) {
            // The group is a plain string stored on the recipe. Nothing in this method looks at
            // who is crafting, so the tag groups recipes but does not itself check the crafter's
            // race.
            case "angel" -> recipe.setGroup("races.angel");
            case "demon" -> recipe.setGroup("races.demon");
            case "dwarf" -> recipe.setGroup("races.dwarf");
            case "elf" -> recipe.setGroup("races.elf");
            case "feline" -> recipe.setGroup("races.feline");
            default -> {
            }
        }
        // Grouped or not, the recipe is always added, and the same duplicate-key rule as in
        // registerCustomRecipes applies.
        Bukkit.addRecipe(recipe);
    }

// ==================== RECIPE CREATION METHODS ====================

    private static ShapedRecipe createAngelCrownRecipe(NamespacedKey key) {
        // The recipe's own key goes into the item factory, which uses it as the key of both
        // head-slot attribute modifiers.
        ItemStack crown = createAngelCrown(key);
        // The stack passed here is the crafting result, meta and amount included, so everything
        // the factory set appears on the crafted item.
        ShapedRecipe recipe = new ShapedRecipe(key, crown);

        // Eight netherite ingots ring one nether star. Every cell is filled, so only a full grid
        // matches.
        recipe.shape(
                "NNN",
                "NSN",
                "NNN"
        );

        // Ingredients are set after shape() because setIngredient accepts only characters that
        // appear in the shape. A Material ingredient matches any stack of that type, whatever its
        // name or lore.
        recipe.setIngredient('N', Material.NETHERITE_INGOT);
        recipe.setIngredient('S', Material.NETHER_STAR);
        return recipe;
    }

    private static ShapedRecipe createDemonicHornsRecipe(NamespacedKey key) {
        // Like the crown, the horns factory takes the key for its two head-slot modifiers.
        ItemStack horns = createDemonicHorns(key);

        ShapedRecipe recipe = new ShapedRecipe(key, horns);
        // Netherite ingots sit in the four corners, end crystals on the four edges, and a goat
        // horn in the middle.
        recipe.shape(
                "NEN",
                "EGE",
                "NEN"
        );

        recipe.setIngredient('N', Material.NETHERITE_INGOT);
        recipe.setIngredient('E', Material.END_CRYSTAL);
        // G takes any goat horn. The result is a goat horn too, so a finished Demonic Horns stack
        // also fits this slot.
        recipe.setIngredient('G', Material.GOAT_HORN);

        return recipe;
    }

    private static ShapedRecipe createRemovalCharmRecipe(NamespacedKey key) {
        ItemStack charm = createRemovalCharm(key);

        ShapedRecipe recipe = new ShapedRecipe(key, charm);
        // Six gold ingots fill the top and bottom rows, with a ghast tear on each side of a blaze
        // rod.
        recipe.shape(
                "GGG",
                "TBT",
                "GGG"
        );

        recipe.setIngredient('G', Material.GOLD_INGOT);
        recipe.setIngredient('T', Material.GHAST_TEAR);
        // B takes any blaze rod, so Jacob's Ladder and even another Removal Charm, both blaze
        // rods, fit here as well.
        recipe.setIngredient('B', Material.BLAZE_ROD);

        return recipe;
    }

    private static ShapedRecipe createLastStandRecipe(NamespacedKey key) {
        ItemStack lastStand = createLastStand(key);

        ShapedRecipe recipe = new ShapedRecipe(key, lastStand);
        // Six netherite ingots run down the sides, blaze powder sits at top and bottom center, and
        // a totem is in the middle.
        recipe.shape(
                "NMN",
                "NTN",
                "NMN"
        );

        recipe.setIngredient('N', Material.NETHERITE_INGOT);
        // M takes any blaze powder, including the named Molten Core, since that core is blaze
        // powder too.
        recipe.setIngredient('M', Material.BLAZE_POWDER);
        // T takes any totem of undying. The result is also a totem, so an existing Last Stand
        // stack fits this slot.
        recipe.setIngredient('T', Material.TOTEM_OF_UNDYING);

        return recipe;
    }

    private static ShapedRecipe createJacobsLadderRecipe(NamespacedKey key) {
        ItemStack ladder = createJacobsLadder(key);

        ShapedRecipe recipe = new ShapedRecipe(key, ladder);
        // Netherite sits in the four corners, blaze rods on the four edges, and a nether star at
        // the center.
        recipe.shape(
                "NBN",
                "BCB",
                "NBN"
        );

        recipe.setIngredient('N', Material.NETHERITE_INGOT);
        // Any blaze rod fits B, including named ones such as the Removal Charm.
        recipe.setIngredient('B', Material.BLAZE_ROD);
        recipe.setIngredient('C', Material.NETHER_STAR);

        return recipe;
    }

    private static ShapedRecipe createMoltenMaceRecipe(NamespacedKey key) {
        ItemStack mace = createMoltenMace(key);

        ShapedRecipe recipe = new ShapedRecipe(key, mace);
        // Five blaze powder fill the top two rows around an iron ingot, and a second ingot sits
        // below it. The bottom corners lie inside the pattern, so they must stay empty.
        recipe.shape(
                "MMM",
                "MSM",
                " S "
        );

        recipe.setIngredient('M', Material.BLAZE_POWDER);
        // S takes any iron ingot, so a Makeshift Core, which is an iron ingot, fits as well.
        recipe.setIngredient('S', Material.IRON_INGOT);

        return recipe;
    }

    private static ShapedRecipe createGildedAxeRecipe(NamespacedKey key) {
        ItemStack axe = createGildedAxe(key);

        ShapedRecipe recipe = new ShapedRecipe(key, axe);
        // Three gold ingots and two sticks, with the lower stick at the bottom left rather than
        // under the upper one.
        recipe.shape(
                "GG ",
                "GS ",
                "S  "
        );

        recipe.setIngredient('G', Material.GOLD_INGOT);
        recipe.setIngredient('S', Material.STICK);

        return recipe;
    }

    private static ShapedRecipe createEchoPickaxeRecipe(NamespacedKey key) {
        ItemStack pickaxe = createEchoPickaxe(key);

        ShapedRecipe recipe = new ShapedRecipe(key, pickaxe);
        // Two diamonds beside the upper stick, so the plain diamond pickaxe's grid stays the game's.
        recipe.shape(
                "DDD",
                "DSD",
                " S "
        );

        // Five diamonds and two sticks: the full top row plus one diamond on each side of the
        // upper stick.
        recipe.setIngredient('D', Material.DIAMOND);
        recipe.setIngredient('S', Material.STICK);

        return recipe;
    }

    private static ShapedRecipe createArtemisBowRecipe(NamespacedKey key) {
        ItemStack bow = createArtemisBow(key);

        ShapedRecipe recipe = new ShapedRecipe(key, bow);
        // Three sticks bow out on the left and three emeralds fill the right column. The middle
        // cell lies inside the pattern and must stay empty.
        recipe.shape(
                " SE",
                "S E",
                " SE"
        );

        recipe.setIngredient('S', Material.STICK);
        recipe.setIngredient('E', Material.EMERALD);

        return recipe;
    }

    private static ShapedRecipe createPrimalForceRecipe(NamespacedKey key) {
        ItemStack primalForce = createPrimalForce(key);

        ShapedRecipe recipe = new ShapedRecipe(key, primalForce);
        // Four feathers form a plus around the chicken. The corners lie inside the pattern and
        // must stay empty.
        recipe.shape(
                " F ",
                "FCF",
                " F "
        );

        recipe.setIngredient('F', Material.FEATHER);
        // C is raw chicken. The result is also a chicken item, so a Primal Force stack fits the
        // center too.
        recipe.setIngredient('C', Material.CHICKEN);

        return recipe;
    }

    private static ShapedRecipe createNatureStaffRecipe(NamespacedKey key) {
        ItemStack staff = createNatureStaff(key);

        ShapedRecipe recipe = new ShapedRecipe(key, staff);
        // One oak leaf block at the top right, above two sticks running diagonally down to the
        // bottom left.
        recipe.shape(
                "  L",
                " S ",
                "S  "
        );

        // Only oak leaves match. A single-Material ingredient does not accept the other leaf
        // types.
        recipe.setIngredient('L', Material.OAK_LEAVES);
        recipe.setIngredient('S', Material.STICK);

        return recipe;
    }

    private static ShapedRecipe createMoonlightDaggerRecipe(NamespacedKey key) {
        ItemStack dagger = createMoonlightDagger(key);

        ShapedRecipe recipe = new ShapedRecipe(key, dagger);
        // One ingot over a stick: two ingots over it are the game's iron sword.
        recipe.shape(
                " I ",
                " S "
        );

        recipe.setIngredient('I', Material.IRON_INGOT);
        recipe.setIngredient('S', Material.STICK);

        return recipe;
    }

    private static ShapedRecipe createSolarPendantRecipe(NamespacedKey key) {
        ItemStack pendant = createSolarPendant(key);

        ShapedRecipe recipe = new ShapedRecipe(key, pendant);
        // Eight gold ingots ring a fire charge, and one craft yields one named gold nugget.
        recipe.shape(
                "GGG",
                "GFG",
                "GGG"
        );

        recipe.setIngredient('G', Material.GOLD_INGOT);
        recipe.setIngredient('F', Material.FIRE_CHARGE);

        return recipe;
    }

    private static ShapedRecipe createAbyssalTridentRecipe(NamespacedKey key) {
        ItemStack trident = createAbyssalTrident(key);

        ShapedRecipe recipe = new ShapedRecipe(key, trident);
        // Three diamonds surround a trident, with the heart of the sea below it. The four corners
        // lie inside the pattern and must stay empty.
        recipe.shape(
                " D ",
                "DSD",
                " B "
        );

        recipe.setIngredient('D', Material.DIAMOND);
        // S takes any trident, so the named Abyssal Trident and Storm Caller stacks fit here as
        // well.
        recipe.setIngredient('S', Material.TRIDENT);
        recipe.setIngredient('B', Material.HEART_OF_THE_SEA);

        return recipe;
    }

    private static ShapedRecipe createEarthenPlateRecipe(NamespacedKey key) {
        ItemStack plate = createEarthenPlate(key);

        ShapedRecipe recipe = new ShapedRecipe(key, plate);
        // Eight obsidian ring one emerald, and the result is a single chestplate.
        recipe.shape(
                "OOO",
                "OEO",
                "OOO"
        );

        recipe.setIngredient('O', Material.OBSIDIAN);
        recipe.setIngredient('E', Material.EMERALD);

        return recipe;
    }

    private static ShapedRecipe createStormCallerRecipe(NamespacedKey key) {
        ItemStack stormCaller = createStormCaller(key);

        ShapedRecipe recipe = new ShapedRecipe(key, stormCaller);
        // Lightning rods in the corners, diamonds on the edges, and a trident at the center.
        recipe.shape(
                "LDL",
                "DTD",
                "LDL"
        );

        recipe.setIngredient('D', Material.DIAMOND);
        recipe.setIngredient('L', Material.LIGHTNING_ROD);
        // As in the Abyssal Trident recipe, the center takes any trident, named or not.
        recipe.setIngredient('T', Material.TRIDENT);

        return recipe;
    }

    private static ShapedRecipe createNecroticScytheRecipe(NamespacedKey key) {
        ItemStack scythe = createNecroticScythe(key);

        ShapedRecipe recipe = new ShapedRecipe(key, scythe);
        // Two netherite ingots across the top and two sticks down the middle column.
        recipe.shape(
                "NN ",
                " S ",
                " S "
        );

        recipe.setIngredient('N', Material.NETHERITE_INGOT);
        recipe.setIngredient('S', Material.STICK);

        return recipe;
    }

    private static ShapedRecipe createLuminousShieldRecipe(NamespacedKey key) {
        ItemStack shield = createLuminousShield(key);

        ShapedRecipe recipe = new ShapedRecipe(key, shield);
        // Eight glowstone blocks ring a shield.
        recipe.shape(
                "GGG",
                "GSG",
                "GGG"
        );

        recipe.setIngredient('G', Material.GLOWSTONE);
        // S takes any shield, so a Luminous Shield placed here matches as well.
        recipe.setIngredient('S', Material.SHIELD);

        return recipe;
    }


    private static ShapedRecipe createInfernalAxeRecipe(NamespacedKey key) {
        ItemStack axe = createInfernalAxe(key);

        ShapedRecipe recipe = new ShapedRecipe(key, axe);
        // Three netherite ingots and two sticks in an axe outline.
        recipe.shape(
                "NN ",
                "NS ",
                " S "
        );

        recipe.setIngredient('N', Material.NETHERITE_INGOT);
        recipe.setIngredient('S', Material.STICK);

        return recipe;
    }

    private static ShapedRecipe createWindDancerRecipe(NamespacedKey key) {
        ItemStack sword = createWindDancer(key);

        ShapedRecipe recipe = new ShapedRecipe(key, sword);
        // Eight wind charges ring an iron sword.
        recipe.shape(
                "WWW",
                "WSW",
                "WWW"
        );

        recipe.setIngredient('W', Material.WIND_CHARGE);
        // S takes any iron sword. The Moonlight Dagger and Wind Dancer are iron swords too, so
        // either fits.
        recipe.setIngredient('S', Material.IRON_SWORD);

        return recipe;
    }

    private static ShapedRecipe createTimeKeeperRecipe(NamespacedKey key) {
        ItemStack clock = createTimeKeeper(key);

        ShapedRecipe recipe = new ShapedRecipe(key, clock);
        // Redstone blocks in the corners, gold ingots on the edges, and a clock in the center.
        recipe.shape(
                "RGR",
                "GCG",
                "RGR"
        );

        recipe.setIngredient('G', Material.GOLD_INGOT);
        // C takes any clock. A Time Keeper is a clock too, so it fits the center.
        recipe.setIngredient('C', Material.CLOCK);
        recipe.setIngredient('R', Material.REDSTONE_BLOCK);

        return recipe;
    }

    private static ShapedRecipe createChaosOrbRecipe(NamespacedKey key) {
        ItemStack orb = createChaosOrb(key);

        ShapedRecipe recipe = new ShapedRecipe(key, orb);
        // Diamonds in the corners, eyes of ender on the edges, and a nether star at the center.
        recipe.shape(
                "DED",
                "ENE",
                "DED"
        );

        // E takes any eye of ender. The Chaos Orb result is one, so it also fits the edges.
        recipe.setIngredient('E', Material.ENDER_EYE);
        recipe.setIngredient('N', Material.NETHER_STAR);
        recipe.setIngredient('D', Material.DIAMOND);

        return recipe;
    }

// ==================== FUNCTIONAL ITEM RECIPES ====================

    private static ShapedRecipe createCreatineJarRecipe(NamespacedKey key) {
        ItemStack jar = createCreatineJar(key);

        ShapedRecipe recipe = new ShapedRecipe(key, jar);
        // Bricks in the corners, nether bricks on the edges, and an ominous bottle in the center.
        // NETHER_BRICK and BRICK are the small brick items, not the blocks.
        recipe.shape(
                "BNB",
                "NPN",
                "BNB"
        );

        recipe.setIngredient('N', Material.NETHER_BRICK);
        recipe.setIngredient('P', Material.OMINOUS_BOTTLE);
        recipe.setIngredient('B', Material.BRICK);
        return recipe;
    }

    private static ShapedRecipe createRopeRecipe(NamespacedKey key) {
        ItemStack rope = createRope(key);

        ShapedRecipe recipe = new ShapedRecipe(key, rope);
        // Six string in two columns. Because the result stack has an amount of three, one craft
        // gives three ropes.
        recipe.shape(
                "SS ",
                "SS ",
                "SS "
        );

        recipe.setIngredient('S', Material.STRING);

        return recipe;
    }

// ==================== WORLD CUTTING SLASH COMPONENT RECIPES ====================

    private static ShapedRecipe createLeftSlashCoreRecipe(NamespacedKey key) {
        ItemStack core = createLeftSlashCore(key);

        ShapedRecipe recipe = new ShapedRecipe(key, core);
        // Four diamonds around an eye of ender. It has the same layout as the Right Slash Core
        // recipe, which uses a nether star in the middle instead.
        recipe.shape(
                " D ",
                "DED",
                " D "
        );

        recipe.setIngredient('D', Material.DIAMOND);
        recipe.setIngredient('E', Material.ENDER_EYE);

        return recipe;
    }

    private static ShapedRecipe createRightSlashCoreRecipe(NamespacedKey key) {
        ItemStack core = createRightSlashCore(key);

        ShapedRecipe recipe = new ShapedRecipe(key, core);
        recipe.shape(
                " D ",
                "DND",
                " D "
        );

        recipe.setIngredient('D', Material.DIAMOND);
        // The nether star in the center is the only ingredient that differs from the left core's
        // recipe.
        recipe.setIngredient('N', Material.NETHER_STAR);

        return recipe;
    }

    private static ShapedRecipe createBloodCoreRecipe(NamespacedKey key) {
        ItemStack core = createBloodCore(key);

        ShapedRecipe recipe = new ShapedRecipe(key, core);
        // Four blaze rods around one netherite ingot.
        recipe.shape(
                " B ",
                "BNB",
                " B "
        );

        recipe.setIngredient('B', Material.BLAZE_ROD);
        // N takes any netherite ingot, and each slash core is one, so a core placed in the middle
        // also satisfies it.
        recipe.setIngredient('N', Material.NETHERITE_INGOT);

        return recipe;
    }

    private static ShapedRecipe createWorldCuttingSlashRecipe(NamespacedKey key) {
        ItemStack sword = createWorldCuttingSlash(key);

        ShapedRecipe recipe = new ShapedRecipe(key, sword);
        // The left, blood and right cores fill the top row in that order, and two netherite ingots
        // form the blade below.
        recipe.shape(
                "LBR",
                " N ",
                " N "
        );

        // The three cores across the top are netherite ingots told apart only by name and lore, so
        // each takes the exact core; the blade below is two plain netherite ingots.
        recipe.setIngredient('L', new RecipeChoice.ExactChoice(createLeftSlashCore(key)));
        // ExactChoice compares type and meta, so a plain ingot, or a core in the wrong top slot,
        // does not match. The core factories build their stacks from material, name and lore
        // alone. The copies made here with the sword's key therefore equal what the core recipes
        // output, and editing a core factory changes both sides together.
        recipe.setIngredient('B', new RecipeChoice.ExactChoice(createBloodCore(key)));
        recipe.setIngredient('R', new RecipeChoice.ExactChoice(createRightSlashCore(key)));
        // N takes any netherite ingot. A slash core is one, so a core placed in the blade cells
        // also satisfies N.
        recipe.setIngredient('N', Material.NETHERITE_INGOT);

        return recipe;
    }

// ==================== LEGENDARY COMPONENT RECIPES ====================

    private static ShapedRecipe createMoltenCoreRecipe(NamespacedKey key) {
        ItemStack core = createMoltenCore(key);

        ShapedRecipe recipe = new ShapedRecipe(key, core);
        // Four blaze powder around one netherite ingot, and one craft gives one named blaze
        // powder.
        recipe.shape(
                " B ",
                "BNB",
                " B "
        );

        recipe.setIngredient('B', Material.BLAZE_POWDER);
        recipe.setIngredient('N', Material.NETHERITE_INGOT);

        return recipe;
    }

    private static ShapedRecipe createMakeshiftCoreRecipe(NamespacedKey key) {
        ItemStack core = createMakeshiftCore(key);

        ShapedRecipe recipe = new ShapedRecipe(key, core);
        // Four iron ingots around one diamond, and one craft gives one named iron ingot.
        recipe.shape(
                " I ",
                "IDI",
                " I "
        );

        recipe.setIngredient('I', Material.IRON_INGOT);
        recipe.setIngredient('D', Material.DIAMOND);

        return recipe;
    }

// ==================== ITEM CREATION METHODS ====================

    /////////// CROWN ///////////

    public static ItemStack createAngelCrown(NamespacedKey key) {
        // The crown is a nether star stack that carries head-slot armor modifiers and an
        // enchantment.
        ItemStack crown = new ItemStack(Material.NETHER_STAR);

        // getItemMeta returns a copy, so nothing below affects the stack until setItemMeta writes
        // the meta back at the end.
        ItemMeta meta = crown.getItemMeta();
        // The constant, color code included, becomes the display name, so this stack's name equals
        // ANGEL_CROWN_ID exactly.
        meta.setDisplayName(ANGEL_CROWN_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "A crown forged from the essence",
                ChatColor.GRAY + "of the Nether itself",
                "",
                ChatColor.DARK_PURPLE + "" + ChatColor.ITALIC + "Brings power from another dimension"
        ));

        // Make unbreakable
        meta.setUnbreakable(true);

        // Custom armor attribute
        AttributeModifier modifier = new AttributeModifier(
                key,
                3.0,
                AttributeModifier.Operation.ADD_NUMBER,
                EquipmentSlotGroup.HEAD
        );
        // Adds 3.0 armor points, a bar and a half of armor icons, but only while the crown is in
        // the head slot.
        meta.addAttributeModifier(Attribute.ARMOR, modifier);

        // Armor toughness
        AttributeModifier toughnessModifier = new AttributeModifier(
                key,
                3.0,
                AttributeModifier.Operation.ADD_NUMBER,
                EquipmentSlotGroup.HEAD
        );
        // The toughness modifier reuses the armor modifier's key. The two sit on different
        // attributes.
        meta.addAttributeModifier(Attribute.ARMOR_TOUGHNESS, toughnessModifier);

        // Protection 4
        meta.addEnchant(Enchantment.PROTECTION, 4, true);

        // Writing the meta back applies the name, lore, unbreakable flag, modifiers and
        // enchantment set above.
        crown.setItemMeta(meta);

        return crown;
    }

    public static ItemStack createDemonicHorns(NamespacedKey key) {
        // Built the same way as the crown but on a goat horn, with 4 armor instead of 3 and two
        // enchantments.
        ItemStack horns = new ItemStack(Material.GOAT_HORN);

        ItemMeta meta = horns.getItemMeta();
        meta.setDisplayName(DEMON_HORNS_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Horns infused with the power",
                ChatColor.GRAY + "of the End and Nether combined",
                "",
                ChatColor.DARK_RED + "" + ChatColor.ITALIC + "Channel your inner demon"
        ));

        // Make unbreakable
        meta.setUnbreakable(true);

        // Custom armor attribute
        AttributeModifier modifier = new AttributeModifier(
                key,
                4.0,
                AttributeModifier.Operation.ADD_NUMBER,
                EquipmentSlotGroup.HEAD
        );
        // Adds 4.0 armor points, two full armor icons, while the horns are in the head slot.
        meta.addAttributeModifier(Attribute.ARMOR, modifier);

        // Armor toughness
        AttributeModifier toughnessModifier = new AttributeModifier(
                key,
                3.0,
                AttributeModifier.Operation.ADD_NUMBER,
                EquipmentSlotGroup.HEAD
        );
        // The toughness of 3.0 matches the crown's and again shares the armor modifier's key.
        meta.addAttributeModifier(Attribute.ARMOR_TOUGHNESS, toughnessModifier);

        // Fire Protection 4
        meta.addEnchant(Enchantment.FIRE_PROTECTION, 4, true);

        // Thorns 2
        meta.addEnchant(Enchantment.THORNS, 2, true);

        horns.setItemMeta(meta);

        return horns;
    }

    public static ItemStack createRemovalCharm(NamespacedKey key) {
        // The charm is a blaze rod with only a name and lore. It has no enchantments, modifiers or
        // unbreakable flag.
        ItemStack charm = new ItemStack(Material.BLAZE_ROD);

        ItemMeta meta = charm.getItemMeta();
        meta.setDisplayName(REMOVAL_CHARM_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Right-click to remove",
                ChatColor.GRAY + "special helmets from your head",
                "",
                ChatColor.RED + "Single use - will be consumed"
        ));

        charm.setItemMeta(meta);

        return charm;
    }


    public static ItemStack createLastStand(NamespacedKey key) {
        // A totem of undying with a name and lore only. Nothing in this factory applies the
        // effects the lore lists.
        ItemStack lastStand = new ItemStack(Material.TOTEM_OF_UNDYING);

        ItemMeta meta = lastStand.getItemMeta();
        meta.setDisplayName(LAST_STAND_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Angel race only",
                ChatColor.GRAY + "Summons protective lightning",
                "",
                ChatColor.GOLD + "Grants:",
                ChatColor.GOLD + "- Strength 10",
                ChatColor.GOLD + "- Resistance 10",
                ChatColor.GOLD + "- Regeneration 10",
                "",
                ChatColor.RED + "Sets health to 1 heart"
        ));

        lastStand.setItemMeta(meta);

        return lastStand;
    }

    public static ItemStack createJacobsLadder(NamespacedKey key) {
        // A blaze rod with two enchantments that fall outside the rod's usual uses and levels.
        ItemStack ladder = new ItemStack(Material.BLAZE_ROD);

        ItemMeta meta = ladder.getItemMeta();
        meta.setDisplayName(JACOBS_LADDER_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Angel race only",
                "",
                ChatColor.LIGHT_PURPLE + "Stuns and strikes enemies",
                ChatColor.LIGHT_PURPLE + "with lightning until death",
                "",
                ChatColor.RED + "1 minute cooldown after kill"
        ));

        // Fire Aspect 5 is beyond the game's maximum of 2. The true argument tells addEnchant to
        // skip the level check.
        meta.addEnchant(Enchantment.FIRE_ASPECT, 5, true);
        meta.addEnchant(Enchantment.KNOCKBACK, 2, true);

        ladder.setItemMeta(meta);

        return ladder;
    }


    ///////////// WEAPONS //////////

    public static ItemStack createMoltenMace(NamespacedKey key) {
        // The Molten Mace is built on a netherite axe stack. Only its name identifies it as a
        // mace.
        ItemStack mace = new ItemStack(Material.NETHERITE_AXE);

        ItemMeta meta = mace.getItemMeta();
        meta.setDisplayName(MOLTEN_MACE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Loses durability passively",
                ChatColor.RED + "Demon race only - burns others",
                "",
                ChatColor.DARK_RED + "Right-click to shoot fireball"
        ));

        // Sharpness 6 is one past the game's cap of 5, which the true flag allows.
        meta.addEnchant(Enchantment.SHARPNESS, 6, true);
        meta.addEnchant(Enchantment.FIRE_ASPECT, 3, true);

        mace.setItemMeta(meta);

        return mace;
    }

    public static ItemStack createGildedAxe(NamespacedKey key) {
        // A golden axe made unbreakable, so its small base durability never runs out.
        ItemStack axe = new ItemStack(Material.GOLDEN_AXE);

        ItemMeta meta = axe.getItemMeta();
        meta.setDisplayName(GILDED_AXE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Grants strength to dwarves",
                "",
                ChatColor.GOLD + "Right-click to throw as projectile"
        ));

        meta.setUnbreakable(true);
        meta.addEnchant(Enchantment.EFFICIENCY, 3, true);
        meta.addEnchant(Enchantment.SHARPNESS, 2, true);

        axe.setItemMeta(meta);

        return axe;
    }

    public static ItemStack createEchoPickaxe(NamespacedKey key) {
        ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);

        ItemMeta meta = pickaxe.getItemMeta();
        meta.setDisplayName(ECHO_PICKAXE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Breaks 3x3 area normally",
                ChatColor.GRAY + "9x9 area for dwarves",
                "",
                ChatColor.GRAY + "Right-click to toggle mode"
        ));

        meta.setUnbreakable(true);
        // Efficiency 5 is at the game's cap. Looting 3 on a pickaxe is stored anyway, because
        // meta-level addEnchant does not check that the enchantment suits the item.
        meta.addEnchant(Enchantment.EFFICIENCY, 5, true);
        meta.addEnchant(Enchantment.LOOTING, 3, true);

        pickaxe.setItemMeta(meta);

        return pickaxe;
    }

    public static ItemStack createArtemisBow(NamespacedKey key) {
        // A bow that is unbreakable and carries three enchantments.
        ItemStack bow = new ItemStack(Material.BOW);

        ItemMeta meta = bow.getItemMeta();
        meta.setDisplayName(ARTEMIS_BOW_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Powerful shot when held for 10s",
                ChatColor.GRAY + "Shoots straight line (Elves only)",
                "",
                ChatColor.GREEN + "Can be used as grappling hook",
                ChatColor.GREEN + "with rope in inventory"
        ));

        meta.setUnbreakable(true);
        // Power 5, Infinity 1 and Punch 2 are each within the game's own maxima. The true flag is
        // passed regardless.
        meta.addEnchant(Enchantment.POWER, 5, true);
        meta.addEnchant(Enchantment.INFINITY, 1, true);
        meta.addEnchant(Enchantment.PUNCH, 2, true);

        bow.setItemMeta(meta);

        return bow;
    }

    public static ItemStack createPrimalForce(NamespacedKey key) {
        // The result is a raw chicken stack named Primal Force, with lore only.
        ItemStack primalForce = new ItemStack(Material.CHICKEN);

        ItemMeta meta = primalForce.getItemMeta();
        meta.setDisplayName(PRIMAL_FORCE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Feline class only",
                "",
                ChatColor.GOLD + "Right-click for 5 minute boost:",
                ChatColor.GOLD + "- Increased health",
                ChatColor.GOLD + "- Increased attack speed",
                ChatColor.GOLD + "- Increased movement speed",
                "",
                ChatColor.RED + "10 minute cooldown"
        ));

        primalForce.setItemMeta(meta);

        return primalForce;
    }

    public static ItemStack createNatureStaff(NamespacedKey key) {
        // A plain stick carrying Unbreaking and a max-health modifier.
        ItemStack staff = new ItemStack(Material.STICK);

        ItemMeta meta = staff.getItemMeta();
        meta.setDisplayName(NATURE_STAFF_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Grants regeneration aura",
                ChatColor.GRAY + "with circular green particles",
                "",
                ChatColor.DARK_GREEN + "Right-click to toggle effect"
        ));

        meta.addEnchant(Enchantment.UNBREAKING, 1, true);
        // Adds 3.0 max health, a heart and a half, while the staff is held in either hand, since
        // the HAND group covers main and off hand. It is keyed by the recipe key.
        AttributeModifier healthModifier = new AttributeModifier(
                key,
                3.0,
                AttributeModifier.Operation.ADD_NUMBER,
                EquipmentSlotGroup.HAND
        );
        meta.addAttributeModifier(Attribute.MAX_HEALTH, healthModifier);

        staff.setItemMeta(meta);

        return staff;
    }

    public static ItemStack createMoonlightDagger(NamespacedKey key) {
        // An iron sword base, made unbreakable, with three enchantments.
        ItemStack dagger = new ItemStack(Material.IRON_SWORD);

        ItemMeta meta = dagger.getItemMeta();
        meta.setDisplayName(MOONLIGHT_DAGGER_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Glows in the dark",
                ChatColor.GRAY + "Deals bonus damage at night",
                "",
                ChatColor.BLUE + "Right-click to blind last hit player",
                ChatColor.LIGHT_PURPLE + "Double damage when dual-wielded"
        ));

        meta.setUnbreakable(true);
        meta.addEnchant(Enchantment.SHARPNESS, 3, true);
        meta.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
        meta.addEnchant(Enchantment.KNOCKBACK, 1, true);

        dagger.setItemMeta(meta);

        return dagger;
    }

    public static ItemStack createSolarPendant(NamespacedKey key) {
        // A gold nugget with a name and lore only.
        ItemStack pendant = new ItemStack(Material.GOLD_NUGGET);

        ItemMeta meta = pendant.getItemMeta();
        meta.setDisplayName(SOLAR_PENDANT_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Protects from fire damage",
                ChatColor.GRAY + "Grants daylight vision",
                "",
                ChatColor.RED + "Inflicts fire damage on hit"
        ));

        pendant.setItemMeta(meta);

        return pendant;
    }

    public static ItemStack createAbyssalTrident(NamespacedKey key) {
        // A trident base shared with the Storm Caller. Name, lore and enchantment levels tell the
        // two apart.
        ItemStack trident = new ItemStack(Material.TRIDENT);

        ItemMeta meta = trident.getItemMeta();
        meta.setDisplayName(ABYSSAL_TRIDENT_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Works better underwater",
                ChatColor.GRAY + "Summons water currents",
                "",
                ChatColor.DARK_BLUE + "Right-click to create whirlpool"
        ));

        meta.setUnbreakable(true);
        // Impaling 5 and Loyalty 3 are at the game's caps, and Riptide 3 sits beside them. The
        // meta stores all three together.
        meta.addEnchant(Enchantment.IMPALING, 5, true);
        meta.addEnchant(Enchantment.LOYALTY, 3, true);
        meta.addEnchant(Enchantment.RIPTIDE, 3, true);

        trident.setItemMeta(meta);

        return trident;
    }

    public static ItemStack createEarthenPlate(NamespacedKey key) {
        // A netherite chestplate with extra armor, extra toughness and a speed penalty, all under
        // the recipe key.
        ItemStack plate = new ItemStack(Material.NETHERITE_CHESTPLATE);

        ItemMeta meta = plate.getItemMeta();
        meta.setDisplayName(EARTHEN_PLATE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Heavy armor that roots enemies",
                ChatColor.GRAY + "when you get hit",
                "",
                ChatColor.DARK_GREEN + "Slows wearer but provides great protection"
        ));

        meta.setUnbreakable(true);
        // Protection 5 exceeds the game's maximum of 4, and Thorns 3 is at its cap. The true flag
        // allows the first.
        meta.addEnchant(Enchantment.PROTECTION, 5, true);
        meta.addEnchant(Enchantment.THORNS, 3, true);

        // Heavy armor
        AttributeModifier armorModifier = new AttributeModifier(
                key,
                3.0,
                AttributeModifier.Operation.ADD_NUMBER,
                EquipmentSlotGroup.CHEST
        );
        // Adds 3.0 armor points while the chestplate is worn in the chest slot.
        meta.addAttributeModifier(Attribute.ARMOR, armorModifier);

        // A second modifier under the same key, this one for toughness, also limited to the chest
        // slot.
        AttributeModifier toughnessModifier = new AttributeModifier(
                key,
                3.0,
                AttributeModifier.Operation.ADD_NUMBER,
                EquipmentSlotGroup.CHEST
        );
        meta.addAttributeModifier(Attribute.ARMOR_TOUGHNESS, toughnessModifier);

        // Movement speed modifier. A player's base speed is 0.1, so this takes 30% off it.
        AttributeModifier slowModifier = new AttributeModifier(
                key,
                -0.03,
                AttributeModifier.Operation.ADD_NUMBER,
                EquipmentSlotGroup.CHEST
        );
        meta.addAttributeModifier(Attribute.MOVEMENT_SPEED, slowModifier);

        plate.setItemMeta(meta);

        return plate;
    }

    public static ItemStack createStormCaller(NamespacedKey key) {
        // The same trident base as the Abyssal Trident. The name, lore and enchantment levels are
        // what differ.
        ItemStack trident = new ItemStack(Material.TRIDENT);

        ItemMeta meta = trident.getItemMeta();
        meta.setDisplayName(STORM_CALLER_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Summons lightning when thrown",
                "",
                ChatColor.BLUE + "Right-click to summon lightning storm"
        ));

        meta.setUnbreakable(true);
        // Channeling 3 is above the game's single level, and the true flag lets it through.
        meta.addEnchant(Enchantment.CHANNELING, 3, true);
        meta.addEnchant(Enchantment.LOYALTY, 1, true);
        meta.addEnchant(Enchantment.IMPALING, 3, true);

        trident.setItemMeta(meta);

        return trident;
    }

    public static ItemStack createNecroticScythe(NamespacedKey key) {
        // The scythe is a netherite hoe stack.
        ItemStack scythe = new ItemStack(Material.NETHERITE_HOE);

        ItemMeta meta = scythe.getItemMeta();
        meta.setDisplayName(NECROTIC_SCYTHE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Heals when killing mobs",
                "",
                ChatColor.DARK_PURPLE + "Right-click for withering slash"
        ));

        meta.setUnbreakable(true);
        meta.addEnchant(Enchantment.SHARPNESS, 5, true);
        meta.addEnchant(Enchantment.LOOTING, 3, true);
        // Sharpness 5 and Looting 3 sit at their caps, and Sweeping Edge 3 is stored on a hoe
        // without any check of item type.
        meta.addEnchant(Enchantment.SWEEPING_EDGE, 3, true);

        scythe.setItemMeta(meta);

        return scythe;
    }

    public static ItemStack createLuminousShield(NamespacedKey key) {
        // A shield made unbreakable that also carries Unbreaking 3.
        ItemStack shield = new ItemStack(Material.SHIELD);

        ItemMeta meta = shield.getItemMeta();
        meta.setDisplayName(LUMINOUS_SHIELD_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Blinds attackers when crouching",
                "",
                ChatColor.YELLOW + "15 second cooldown"
        ));

        meta.setUnbreakable(true);
        meta.addEnchant(Enchantment.UNBREAKING, 3, true);

        shield.setItemMeta(meta);

        return shield;
    }

    public static ItemStack createInfernalAxe(NamespacedKey key) {
        // A netherite axe, unbreakable, with three enchantments.
        ItemStack axe = new ItemStack(Material.NETHERITE_AXE);

        ItemMeta meta = axe.getItemMeta();
        meta.setDisplayName(INFERNAL_AXE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Burns trees instantly",
                ChatColor.GRAY + "Drops charcoal",
                "",
                ChatColor.RED + "Auto-smelts drops"
        ));

        meta.setUnbreakable(true);
        meta.addEnchant(Enchantment.SHARPNESS, 5, true);
        // Fire Aspect 2 and Looting 3 are exactly the game's maxima, and Sharpness 5 is at its cap
        // as well.
        meta.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
        meta.addEnchant(Enchantment.LOOTING, 3, true);

        axe.setItemMeta(meta);

        return axe;
    }

    public static ItemStack createWindDancer(NamespacedKey key) {
        // The second iron-sword item, after the Moonlight Dagger. Name and enchantments tell them
        // apart.
        ItemStack sword = new ItemStack(Material.IRON_SWORD);

        ItemMeta meta = sword.getItemMeta();
        meta.setDisplayName(WIND_DANCER_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Pushes enemies away when right-clicked",
                "",
                ChatColor.WHITE + "10 second cooldown"
        ));

        meta.setUnbreakable(true);
        meta.addEnchant(Enchantment.SHARPNESS, 2, true);
        meta.addEnchant(Enchantment.KNOCKBACK, 2, true);

        sword.setItemMeta(meta);

        return sword;
    }

    public static ItemStack createTimeKeeper(NamespacedKey key) {
        // A clock with a name and lore only. As a clock, it also fits the center of its own
        // recipe.
        ItemStack clock = new ItemStack(Material.CLOCK);

        ItemMeta meta = clock.getItemMeta();
        meta.setDisplayName(TIME_KEEPER_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Right-click to stop the closest player",
                "",
                ChatColor.LIGHT_PURPLE + "30 second cooldown"
        ));

        clock.setItemMeta(meta);

        return clock;
    }

    public static ItemStack createChaosOrb(NamespacedKey key) {
        // An eye of ender with a name and lore only.
        ItemStack orb = new ItemStack(Material.ENDER_EYE);

        ItemMeta meta = orb.getItemMeta();
        meta.setDisplayName(CHAOS_ORB_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Right-click for random effect:",
                ChatColor.RED + "Strength (up to level 6)",
                ChatColor.GRAY + "or",
                ChatColor.GRAY + "Weakness (up to level 6)"
        ));

        orb.setItemMeta(meta);

        return orb;
    }

    public static ItemStack createCreatineJar(NamespacedKey key) {
        // A potion stack whose meta gets only a name and lore.
        ItemStack jar = new ItemStack(Material.POTION);

        ItemMeta meta = jar.getItemMeta();
        meta.setDisplayName(CREATINE_JAR_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Increases damage for 10 seconds",
                ChatColor.GRAY + "Stackable up to 5 times",
                "",
                ChatColor.RED + "2 minute cooldown after 5 uses",
                "",
                ChatColor.YELLOW + "Refill with sugar in crafting table"
        ));

        jar.setItemMeta(meta);

        return jar;
    }

    public static ItemStack createRope(NamespacedKey key) {
        ItemStack rope = new ItemStack(Material.STRING);

        ItemMeta meta = rope.getItemMeta();
        meta.setDisplayName(ROPE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Right-click to leash nearest player",
                ChatColor.GRAY + "Slows leashed player",
                "",
                ChatColor.GRAY + "Right-click again to pull player"
        ));

        rope.setItemMeta(meta);
        // The amount is part of the recipe result, so one craft of six string yields three named
        // Rope items. Setting it after setItemMeta is fine, because the amount is not stored in
        // the meta.
        rope.setAmount(3); // Start with 3 ropes

        return rope;
    }

    public static ItemStack createLeftSlashCore(NamespacedKey key) {
        // The core reads nothing from its key, so it is the same stack whatever key the caller
        // passes. That lets the sword recipe build its own matching copy.
        ItemStack core = new ItemStack(Material.NETHERITE_INGOT);

        ItemMeta meta = core.getItemMeta();
        meta.setDisplayName(LEFT_SLASH_CORE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Component for crafting",
                ChatColor.GRAY + "World Cutting Slash",
                "",
                ChatColor.RED + "Represents the left slash"
        ));

        core.setItemMeta(meta);

        return core;
    }

    public static ItemStack createRightSlashCore(NamespacedKey key) {
        // Differs from the left core only in name and lore. That difference is what keeps the
        // sword recipe's top-left and top-right slots apart.
        ItemStack core = new ItemStack(Material.NETHERITE_INGOT);

        ItemMeta meta = core.getItemMeta();
        meta.setDisplayName(RIGHT_SLASH_CORE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Component for crafting",
                ChatColor.GRAY + "World Cutting Slash",
                "",
                ChatColor.BLUE + "Represents the right slash"
        ));

        core.setItemMeta(meta);

        return core;
    }

    public static ItemStack createBloodCore(NamespacedKey key) {
        // The third netherite-ingot core, which the sword recipe requires in its top middle slot.
        ItemStack core = new ItemStack(Material.NETHERITE_INGOT);

        ItemMeta meta = core.getItemMeta();
        meta.setDisplayName(BLOOD_CORE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Component for crafting",
                ChatColor.GRAY + "World Cutting Slash",
                "",
                ChatColor.DARK_RED + "Represents the blood sacrifice"
        ));

        core.setItemMeta(meta);

        return core;
    }

    public static ItemStack createWorldCuttingSlash(NamespacedKey key) {
        // A netherite sword with four enchantments, three of them above the game's caps.
        ItemStack sword = new ItemStack(Material.NETHERITE_SWORD);

        ItemMeta meta = sword.getItemMeta();
        meta.setDisplayName(WORLD_CUTTING_SLASH_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Right-click for devastating slash:",
                ChatColor.DARK_PURPLE + "- Blinds enemies",
                ChatColor.DARK_PURPLE + "- Strikes lightning",
                ChatColor.DARK_PURPLE + "- Stuns enemies",
                ChatColor.DARK_PURPLE + "- Deals massive damage",
                "",
                ChatColor.RED + "Requires all three cores to craft"
        ));

        meta.setUnbreakable(true);
        // Sharpness 10 is twice the cap of 5. Fire Aspect 5, Knockback 3 and Sweeping Edge 5
        // likewise exceed their caps of 2, 2 and 3, and the true flag allows each one.
        meta.addEnchant(Enchantment.SHARPNESS, 10, true);
        meta.addEnchant(Enchantment.FIRE_ASPECT, 5, true);
        meta.addEnchant(Enchantment.KNOCKBACK, 3, true);
        meta.addEnchant(Enchantment.SWEEPING_EDGE, 5, true);

        sword.setItemMeta(meta);

        return sword;
    }

    public static ItemStack createMoltenCore(NamespacedKey key) {
        // A blaze powder stack with a name and lore only. As blaze powder, it also fits the Last
        // Stand and Molten Mace 'M' slots.
        ItemStack core = new ItemStack(Material.BLAZE_POWDER);

        ItemMeta meta = core.getItemMeta();
        meta.setDisplayName(MOLTEN_CORE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Used in crafting the Last Stand",
                "",
                ChatColor.RED + "Burns with intense heat"
        ));

        core.setItemMeta(meta);

        return core;
    }

    public static ItemStack createMakeshiftCore(NamespacedKey key) {
        // An iron ingot with a name and lore only. It fits any slot that asks for a plain iron
        // ingot, such as the Molten Mace 'S' slot or this core's own ring.
        ItemStack core = new ItemStack(Material.IRON_INGOT);

        ItemMeta meta = core.getItemMeta();
        meta.setDisplayName(MAKESHIFT_CORE_ID);
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Used in crafting the Molten Mace",
                "",
                ChatColor.GRAY + "Temporary power source"
        ));

        core.setItemMeta(meta);

        return core;
    }
}

/*
 * Declares the messages file: a CMFile named messages in the plugin data folder, whose
 * loadDefaults registers the default text for each message key. Unlike MainConfig, it adds these
 * defaults with no descriptions and no sections. Commands fetch a text by key through
 * Utils.getMsgConfig().getString and swap %...% placeholders with String.replace. They then pass
 * the result to Utils.format or Utils.error before sending it, as FeedCmd, FlyCmd and HealCmd do.
 */
package net.quadatra.toolbox.BackEnd.ConfigMaster;

import net.quadatra.toolbox.Utilities.CMFile;
import net.quadatra.toolbox.Utilities.Utils;

public class MessagesConfig extends CMFile {

    public MessagesConfig() {
        super(Utils.getPlugin(), Utils.getPlugin().getDataFolder(), "messages");
        // Same order as in MainConfig: the superclass receives the plugin, folder and name before
        // load is called.
        load();
    }

    @Override
    public void loadDefaults() {

        // General error texts shared by several commands; NotOnline is what FeedCmd, FlyCmd and
        // HealCmd send through Utils.error when the named target is not found.
        addDefault("NoPerms", "You don't have the required permission to perform this action. Please contact a server administrator if you believe that this is an error.");
        addDefault("ExecutorConsole", "This command must be executed by the console.");
        addDefault("ExecutorPlayer", "This command can only be used in-game.");
        addDefault("NotOnline", "This player is not currently online.");
        addDefault("InvalidItem", "Invalid Item!");
        addDefault("InvalidMob", "Invalid Mob!");
        addDefault("InvalidAmount", "Invalid Amount!");
        addDefault("TargetDistanceTooLarge", "Target Block is too far away!");
        // InvalidSyntax ends in a colon and a space, and InvalidFormat ends in &e, so any text
        // joined onto their end follows straight after that ending.
        addDefault("InvalidSyntax", "Invalid Syntax: ");

        addDefault("Gamemode", "&aSet current gamemode to&e %gm%.");
        addDefault("HomeNotExists", "This home doesn't exist!");
        addDefault("HomeAlreadyExists", "This home already exist!");
        // HomeFormat spans five lines joined with \n; %name%, %X%, %Y%, %Z% and %World% stay
        // literal here until a caller fills them in.
        addDefault("HomeFormat", "&aLocation of &6%name%&a: \n" +
                "     &bX: &e%X%\n" +
                "     &bY: &e%Y%\n" +
                "     &bZ: &e%Z%\n" +
                "     &bWorld: &e%World%");
        addDefault("HomeCreated", "&aHome &6%name%&a set to current location!");
        addDefault("HomeDeleted", "&aHome &6%name%&a deleted!");

        addDefault("ConfigReloading", "&eReloading Config File...");
        addDefault("ConfigReloaded", "&aConfig Reloaded!");

        // ChatClearedPlayer carries a %playerName% placeholder, while ChatClearedConsole has none
        // to fill.
        addDefault("ChatClearedPlayer", "&aPublic Chat has been cleared by &e%playerName%&a.");
        addDefault("ChatClearedConsole", "&aPublic Chat has been cleared.");

        addDefault("DisposalTitle", "&4All items will be deleted.");

        addDefault("FreezeAdded", "&e%target% &ais now frozen!");
        addDefault("FreezeRemoved", "&e%target% &ais no longer frozen!");
        addDefault("FreezeAttempt", "&aYou can't move!");

        addDefault("MsgRawSuccess", "&aSent message to player &2%target%&a!");

        addDefault("RenameNotEnoughMoney", "You don't have enough money to rename this item!");
        addDefault("RenameSuccess", "Successfully renamed the item!");
        // RenameSuccessBal carries %cost%, while RenameSuccess has no placeholder at all.
        addDefault("RenameSuccessBal", "Successfully renamed the item, %cost% has been taken from your account.");

        addDefault("SudoSuccess", "&aCommand executed!");

        // The \n\n leaves a blank line between the heading and the body wherever this text is
        // shown on several lines.
        addDefault("MaintenanceAttempt", "&4Maintenance\n\n" +
                "&cThe Server is currently in Maintenance Mode, please check website.com for more information.");
        addDefault("MaintenanceBypassTitle", "&4Maintenance");
        addDefault("MaintenanceBypassSubtitle", "&bMaintenance is currently enabled!");

        addDefault("AuthPasswordPrompt", "&ePlease enter your password to continue.");
        addDefault("AuthPasswordIncorrect", "&eIncorrect Password, please try again.");
        // %chars% is the only placeholder among the Auth texts.
        addDefault("AuthPasswordLengthShort", "&ePassword must be at least %chars% Characters long, please try again");
        addDefault("AuthPasswordPromptSignup", "&ePlease enter your desired password in the following format: <password> <password>");
        addDefault("AuthSuccessLogin", "&aSuccessfully logged in, redirecting...");
        addDefault("AuthSuccessRegister", "&aSuccessfully registered, redirecting...");
        addDefault("AuthPasswordsNoMatch", "Passwords don't match, please try again!");

        addDefault("InvalidFormat", "Invalid Format: &e");
        addDefault("ErrorUnknown", "An Unknown Error occurred.");

        // FlyOn, FlyOff, Healed and Feed are the keys that FlyCmd, HealCmd and FeedCmd read; each
        // uses %player%, which those commands replace with the target's name.
        addDefault("FlyOn", "&aPlayer&2 %player% &acan now fly.");
        addDefault("FlyOff", "&aPlayer&2 %player% &acan no longer fly.");

        addDefault("Healed", "&aHealed %player%&8.");
        addDefault("Feed", "&aFed %player%&8.");

    }
}

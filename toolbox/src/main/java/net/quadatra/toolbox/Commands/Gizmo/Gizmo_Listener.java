/*
 * Reads the chat line of a player prompted by a Gizmo menu and turns it into either a money
 * transfer or a private message. A player whose UUID is in both listeningForChat and sending has
 * the line parsed as "<amount> <player>" in sendMoney. A player in listeningForChat and sendingMsg
 * has it parsed as "<player> <message>" in sendMsg. Anyone else chats normally.
 */
package net.quadatra.toolbox.Commands.Gizmo;

import net.quadatra.toolbox.Utilities.Utils;
import net.milkbowl.vault.economy.EconomyResponse;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Gizmo_Listener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        // Only a prompted player's line is taken. A money transfer is checked before a message, and
        // runs on the main thread. After either one, the player leaves its sets and the chat line is
        // cancelled so it is not broadcast.
        UUID id = e.getPlayer().getUniqueId();
        if(Gizmo_Main.listeningForChat.contains(id)){
            if(Gizmo_Economy.sending.contains(id)){
                // The sets are cleared right away on the chat thread, before the task runs, so a
                // second line sent in the meantime is broadcast normally.
                Bukkit.getScheduler().runTask(Utils.getPlugin(), () -> sendMoney(e.getMessage(),e.getPlayer()));
                Gizmo_Main.listeningForChat.remove(id);
                Gizmo_Economy.sending.remove(id);
                e.setCancelled(true);
            } else if (Gizmo_Main.sendingMsg.contains(id)){
                // Unlike the transfer, this runs directly on the chat thread.
                sendMsg(e.getMessage(),e.getPlayer());
                Gizmo_Main.listeningForChat.remove(id);
                Gizmo_Main.sendingMsg.remove(id);
                e.setCancelled(true);
            }
        }
    }

    public void sendMsg(String msg, Player sender){
        // Splitting on single spaces turns "Steve hello there" into the receiver "Steve" and the
        // words "hello" and "there"; a line with no space is rejected.
        String[] words = msg.split(" ");

        if(words.length < 2){
            Utils.syntax(sender,"Redo message.");
            return;
        }

        Player receiver = Bukkit.getPlayer(words[0]);

        if(receiver == null){
            sender.sendMessage(Utils.notOnline());
            return;
        }

        StringBuilder messageBuilder = new StringBuilder();

        boolean first = true;
        // Every word after the first is appended with a trailing space, and trim removes the last
        // one, giving "hello there".
        for(String word : words){
            if(first){
                first = false;
            } else {
                messageBuilder.append(word).append(" ");
            }

        }

        String message = messageBuilder.toString().trim();

        Utils.privateMessage(sender,receiver,message);
    }

    public void sendMoney(String msg, Player sender){
        // The line must split into exactly two parts, so "50 Steve" passes while "50 Steve now" or
        // "50  Steve" with a double space fails.
        String[] words = msg.split(" ");

        if(words.length != 2){
            Utils.syntax(sender,"Redo transaction.");
            return;
        }

        Player receiver = Bukkit.getPlayer(words[1]);

        if(receiver == null){
            sender.sendMessage(Utils.notOnline());
            return;
        }

        int amount;
        try {
            // Only a whole number in int range parses, so "1.5" or "abc" stops here with the
            // invalid-amount error; zero and negatives are rejected next.
            amount = Integer.parseInt(words[0]);
        } catch (Exception e) {
            sender.sendMessage(Utils.error("Invalid amount!",true));
            return;
        }

        if(amount <= 0){
            sender.sendMessage(Utils.error("Invalid amount!",true));
            return;
        }

        EconomyResponse responseWithdraw = Utils.getEconomy().withdrawPlayer(sender,amount);

        // Only pay the receiver once the sender's withdrawal went through
        if(!responseWithdraw.transactionSuccess()){
            sender.sendMessage(Utils.prefix("&cFailed to send &e" + words[0] + "&c to &e" + receiver.getName() + "&c. Reason: " +
                    "\n         &b>&4 Not Enough money!"));
            return;
        }

        EconomyResponse responseDeposit = Utils.getEconomy().depositPlayer(receiver,amount);

        if(responseDeposit.transactionSuccess()){
            sender.sendMessage(Utils.prefix("&aSent &e" + words[0] + "&a to &e" + receiver.getName() + "&a."));
            receiver.sendMessage(Utils.prefix("&aYou have recieved &e" + words[0] + "&a from &e" + sender.getName() + "&a."));
        } else {
           // The sender gets the withdrawn amount back.
           Utils.getEconomy().depositPlayer(sender,amount);
           sender.sendMessage(Utils.prefix("&e" + words[1] + "&c failed to recieve &e" + words[0] + "&a."));
        }

    }
}

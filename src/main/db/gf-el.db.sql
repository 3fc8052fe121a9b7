-- Asset gf-el.db of GfDatabaseEl (Room version 2).
-- category_el / msgs_el: the tables AppDaoEl reads (entities CategoryModelEl, MessageModelEl).
CREATE TABLE `category_el` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_el` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_El reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_el
-- whose updates go to msgs_el. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_el`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_el` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_el VALUES(1, 'Μηνύματα αγάπης', 'Love Messages');
INSERT INTO category_el VALUES(2, 'Καλημέρα', 'Good Morning Messages');
INSERT INTO category_el VALUES(3, 'Μου λείπεις', 'Miss You Messages');
INSERT INTO msgs_el VALUES(1, 'Σ'' αγαπώ περισσότερο απ'' όσο μπορούν να πουν οι λέξεις.', 0, 1);
INSERT INTO msgs_el VALUES(2, 'Είσαι όλος ο κόσμος μου.', 0, 1);
INSERT INTO msgs_el VALUES(3, 'Κάθε στιγμή μαζί σου είναι δώρο.', 0, 1);
INSERT INTO msgs_el VALUES(4, 'Η καρδιά μου σου ανήκει για πάντα.', 0, 1);
INSERT INTO msgs_el VALUES(5, 'Καλημέρα, αγάπη μου! Να έχεις μια όμορφη μέρα.', 0, 2);
INSERT INTO msgs_el VALUES(6, 'Ξύπνα, ήλιε μου. Σε σκέφτομαι.', 0, 2);
INSERT INTO msgs_el VALUES(7, 'Μου λείπεις τόσο πολύ.', 0, 3);
INSERT INTO msgs_el VALUES(8, 'Κάθε μέρα χωρίς εσένα μοιάζει ατελείωτη.', 0, 3);
PRAGMA user_version = 2;

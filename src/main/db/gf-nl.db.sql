-- Asset gf-nl.db of GfDatabaseNl (Room version 1).
-- categories_nl / messages_nl: the tables AppDaoNl reads (entities CategoryModelNl, MessageModelNl).
CREATE TABLE `categories_nl` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_nl` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Nl reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_nl
-- whose updates go to messages_nl. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_nl`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_nl` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_nl VALUES(1, 'Liefdesberichten', 'Love Messages');
INSERT INTO categories_nl VALUES(2, 'Goedemorgen', 'Good Morning Messages');
INSERT INTO categories_nl VALUES(3, 'Ik mis je', 'Miss You Messages');
INSERT INTO messages_nl VALUES(1, 'Ik hou meer van je dan woorden kunnen zeggen.', 0, 1);
INSERT INTO messages_nl VALUES(2, 'Jij bent mijn hele wereld.', 0, 1);
INSERT INTO messages_nl VALUES(3, 'Elk moment met jou is een geschenk.', 0, 1);
INSERT INTO messages_nl VALUES(4, 'Mijn hart is voor altijd van jou.', 0, 1);
INSERT INTO messages_nl VALUES(5, 'Goedemorgen, schat! Fijne dag.', 0, 2);
INSERT INTO messages_nl VALUES(6, 'Word wakker, zonnestraal. Ik denk aan je.', 0, 2);
INSERT INTO messages_nl VALUES(7, 'Ik mis je zo erg.', 0, 3);
INSERT INTO messages_nl VALUES(8, 'Elke dag zonder jou duurt lang.', 0, 3);
PRAGMA user_version = 1;

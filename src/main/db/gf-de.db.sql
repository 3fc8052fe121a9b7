-- Asset gf-de.db of GfDatabaseDe (Room version 2).
-- category_de / msgs_de: the tables AppDaoDe reads (entities CategoryModelDe, MessageModelDe).
CREATE TABLE `category_de` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_de` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_De reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_de
-- whose updates go to msgs_de. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_de`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_de` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_de VALUES(1, 'Liebesbotschaften', 'Love Messages');
INSERT INTO category_de VALUES(2, 'Guten Morgen', 'Good Morning Messages');
INSERT INTO category_de VALUES(3, 'Ich vermisse dich', 'Miss You Messages');
INSERT INTO msgs_de VALUES(1, 'Ich liebe dich mehr, als Worte sagen können.', 0, 1);
INSERT INTO msgs_de VALUES(2, 'Du bist meine ganze Welt.', 0, 1);
INSERT INTO msgs_de VALUES(3, 'Jeder Moment mit dir ist ein Geschenk.', 0, 1);
INSERT INTO msgs_de VALUES(4, 'Mein Herz gehört für immer dir.', 0, 1);
INSERT INTO msgs_de VALUES(5, 'Guten Morgen, mein Schatz! Hab einen schönen Tag.', 0, 2);
INSERT INTO msgs_de VALUES(6, 'Wach auf, Sonnenschein. Ich denke an dich.', 0, 2);
INSERT INTO msgs_de VALUES(7, 'Ich vermisse dich so sehr.', 0, 3);
INSERT INTO msgs_de VALUES(8, 'Jeder Tag ohne dich fühlt sich lang an.', 0, 3);
PRAGMA user_version = 2;

-- Asset gf-pl.db of GfDatabasePl (Room version 2).
-- categories_pl / messages_pl: the tables AppDaoPl reads (entities CategoryModelPl, MessageModelPl).
CREATE TABLE `categories_pl` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_pl` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Pl reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_pl
-- whose updates go to messages_pl. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_pl`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_pl` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_pl VALUES(1, 'Wiadomości miłosne', 'Love Messages');
INSERT INTO categories_pl VALUES(2, 'Dzień dobry', 'Good Morning Messages');
INSERT INTO categories_pl VALUES(3, 'Tęsknię za tobą', 'Miss You Messages');
INSERT INTO messages_pl VALUES(1, 'Kocham cię bardziej, niż słowa mogą wyrazić.', 0, 1);
INSERT INTO messages_pl VALUES(2, 'Jesteś całym moim światem.', 0, 1);
INSERT INTO messages_pl VALUES(3, 'Każda chwila z tobą jest darem.', 0, 1);
INSERT INTO messages_pl VALUES(4, 'Moje serce należy do ciebie na zawsze.', 0, 1);
INSERT INTO messages_pl VALUES(5, 'Dzień dobry, kochanie! Miłego dnia.', 0, 2);
INSERT INTO messages_pl VALUES(6, 'Obudź się, słoneczko. Myślę o tobie.', 0, 2);
INSERT INTO messages_pl VALUES(7, 'Bardzo za tobą tęsknię.', 0, 3);
INSERT INTO messages_pl VALUES(8, 'Każdy dzień bez ciebie jest długi.', 0, 3);
PRAGMA user_version = 2;

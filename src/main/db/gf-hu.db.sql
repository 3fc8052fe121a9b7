-- Asset gf-hu.db of GfDatabaseHu (Room version 2).
-- category_hu / msgs_hu: the tables AppDaoHu reads (entities CategoryModelHu, MessageModelHu).
CREATE TABLE `category_hu` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_hu` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Hu reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_hu
-- whose updates go to msgs_hu. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_hu`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_hu` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_hu VALUES(1, 'Szerelmes üzenetek', 'Love Messages');
INSERT INTO category_hu VALUES(2, 'Jó reggelt', 'Good Morning Messages');
INSERT INTO category_hu VALUES(3, 'Hiányzol', 'Miss You Messages');
INSERT INTO msgs_hu VALUES(1, 'Jobban szeretlek, mint ahogy szavakkal el lehet mondani.', 0, 1);
INSERT INTO msgs_hu VALUES(2, 'Te vagy az egész világom.', 0, 1);
INSERT INTO msgs_hu VALUES(3, 'Minden veled töltött pillanat ajándék.', 0, 1);
INSERT INTO msgs_hu VALUES(4, 'A szívem örökre a tiéd.', 0, 1);
INSERT INTO msgs_hu VALUES(5, 'Jó reggelt, szerelmem! Szép napot!', 0, 2);
INSERT INTO msgs_hu VALUES(6, 'Ébredj, napsugaram. Rád gondolok.', 0, 2);
INSERT INTO msgs_hu VALUES(7, 'Nagyon hiányzol.', 0, 3);
INSERT INTO msgs_hu VALUES(8, 'Minden nap nélküled hosszú.', 0, 3);
PRAGMA user_version = 2;
